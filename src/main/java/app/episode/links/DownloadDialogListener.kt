/*
 * Opens a list dialog of download names for EpisodesFragment when clicked, but only while userFlag
 * is set. The chosen item is handled by DownloadUrlListener, which receives the whole
 * downloadLinks list and the fragment.
 */
package app.episode.links

import android.view.View
import com.tordavel.tioanime3.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DownloadDialogListener(
    private val fragment: EpisodesFragment,
    private val downloadNames: ArrayList<String>,
    private val downloadLinks: ArrayList<String>
) : View.OnClickListener{

    override fun onClick(v: View?) {
        fragment.apply {
            // With userFlag false the click is ignored, and the loading bar is left as it is.
            if (userFlag) {
                loadingBar.visibility = View.INVISIBLE
                val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                builder.setItems(downloadNames.toTypedArray(),
                    DownloadUrlListener(downloadLinks, fragment))
                val alertDialog = builder.create()
                alertDialog.show()
            }
        }
    }
}
