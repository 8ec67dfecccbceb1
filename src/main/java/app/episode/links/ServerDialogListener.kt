/*
 * Opens a list dialog of server names for EpisodesFragment on every click. The selection goes to
 * ServerItemListener, which receives the fragment, the embed URLs and the same names shown.
 */
package app.episode.links

import android.view.View
import com.tordavel.tioanime3.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ServerDialogListener(
    private val fragment: EpisodesFragment,
    private val serverNames: ArrayList<String>,
    private val embedUrls: ArrayList<String>
) : View.OnClickListener{

    override fun onClick(v: View?) {
        fragment.apply {
            // The bar is hidden before the dialog appears, with no flag check as there is for
            // downloads.
            loadingBar.visibility = View.INVISIBLE
            val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
            builder.setItems(
                serverNames.toTypedArray(),
                ServerItemListener(
                    fragment,
                    embedUrls,
                    serverNames
                )
            )
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }
}
