/*
 * Opens a list dialog of server names for LatestEpisodesFragment on each click. The choice is
 * handed to ServerDialogListener, which receives the fragment, the embed URLs and the same server
 * names.
 */
package app.anime.links

import android.view.View
import com.tordavel.tioanime3.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AnimeServerDialogListener(private val animeFragment: LatestEpisodesFragment,
                                private val serverNames: ArrayList<String>,
                                private val embedUrls: ArrayList<String>
): View.OnClickListener {

    override fun onClick(v: View?) {
        animeFragment.apply {
            // This listener has no userFlag check, unlike the download one: every click hides the
            // bar and shows the dialog.
            loadingBar.visibility = View.INVISIBLE
            val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
            builder.setItems(serverNames.toTypedArray(),
                ServerDialogListener(this, embedUrls, serverNames))
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }
}
