/*
 * Opens a list dialog of download names when clicked, but only while the LatestEpisodesFragment's
 * userFlag is set. The chosen item goes to UrlDialogListener, which receives the full
 * downloadLinks list and the fragment.
 */
package app.anime.links

import android.view.View
import com.tordavel.tioanime3.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AnimeDownloadDialogListener(
    private val animeFragment: LatestEpisodesFragment,
    private val downloadNames: ArrayList<String>,
    private val downloadLinks: ArrayList<String>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        animeFragment.apply {
            // When userFlag is false the click does nothing, and the loading bar keeps its current
            // visibility.
            if (userFlag) {
                loadingBar.visibility = View.INVISIBLE
                val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                builder.setItems(downloadNames.toTypedArray(),
                    UrlDialogListener(downloadLinks, this))
                val alertDialog = builder.create()
                alertDialog.show()
            }
        }
    }

}
