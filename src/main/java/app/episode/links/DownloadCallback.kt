/*
 * Handles the result of a Retrofit call for a DashFile. When the response carries a file URL and
 * EpisodesFragment is still attached, it queues that URL with the system DownloadManager. The file
 * is saved in the app's Movies folder under episodeTitle, and its notification stays visible after
 * completion; failures are only logged.
 */
package app.episode.links

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast
import com.tordavel.tioanime3.R
import com.tordavel.tioanime3.model.DashFile
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadCallback(
    private val fragment: EpisodesFragment
): Callback<DashFile> {
    override fun onResponse(call: Call<DashFile>, response: Response<DashFile>) {
        fragment.apply {
            // Retrofit also calls onResponse for HTTP error codes, and then body() is null: that is
            // logged as a failure and nothing is downloaded.
            val directDownloadUrl = response.body()?.file
            if (directDownloadUrl == null) {
                Log.e("nomames:", response.toString())
                return
            }
            if (isAdded){
                Toast.makeText(requireContext(), getString(R.string.begin_download), Toast.LENGTH_SHORT).show()
            }
            // A fragment that has left its activity has nowhere to download to.
            if (!isAdded) return
            val slug = episodeTitle
            val externalFilesDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            // The path is joined as text, e.g. the title "Episode 3" gives
            // "<externalFilesDir>/Episode 3", so any slash in the title adds a folder level.
            val downloadDir = File(externalFilesDir.toString() + "/" + slug)
            val downloadRequest: DownloadManager.Request = DownloadManager.Request(Uri.parse(directDownloadUrl))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(downloadDir))
                .setTitle(slug)
                .setDescription("Downloading")
                .setAllowedOverMetered(true).setAllowedOverRoaming(true)
            val downloadManager =
                requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The id returned by enqueue is not kept, so this class cannot later query or cancel
            // the download.
            downloadManager.enqueue(downloadRequest)
        }
    }

    /**
     * Network and conversion failures only reach the log; the user gets no message or toast.
     */
    override fun onFailure(call: Call<DashFile>, t: Throwable) {
        Log.e("nomames:", t.toString())
    }
}
