/*
 * Handles the reply to one episode request made for a list position. On a usable response it
 * stores the episode on the owning fragment, hides the fragment's loading bar, and opens a bottom
 * sheet whose entries get listeners built from the episode's data. Stream ids and urls are copied
 * into one pair of lists, and download titles and links into another, so index i in one list
 * matches index i in its partner. On failure it hides the bar and shows a short server error
 * message.
 */
package app.anime.links;

import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.Downloads;
import com.tordavel.tioanime3.model.Episode;
import com.tordavel.tioanime3.model.EpisodeResponse;
import com.tordavel.tioanime3.model.Videos;

import java.util.ArrayList;
import java.util.List;

import l.p.b.e;
import q.a0;
import q.d;

public final class EpisodeCallback implements q.f_2<EpisodeResponse> {
    /**
     * Owning screen. It receives the parsed episode and supplies the loading bar, activity and
     * context used here.
     */
    public final LatestEpisodesFragment fragment;
    /**
     * List position the episode belongs to. It is only passed on to the details listener.
     */
    public final int position;

    @Override
    public void a(d<EpisodeResponse> call, a0<EpisodeResponse> response) {
        Log.d("nomames:", String.valueOf(call != null ? call.d() : null));
        boolean isSuccess = response != null && response.a();
        // A failed or missing response, or fragment.isAdded() being false, skips the whole block, so no
        // dialog is built.
        if (isSuccess && fragment.isAdded()) {
            EpisodeResponse episodeResponse = response.b;
            Episode episode = episodeResponse != null ? episodeResponse.getData() : null;
            e.c(episode);
            fragment.episodeData = episode;

            ProgressBar progressBar = fragment.loadingBar;
            if (progressBar == null) {
                e.k("loadingBar");
                throw null;
            }
            // 8 is View.GONE, so the bar that was shown while the request ran is removed before
            // the sheet appears.
            progressBar.setVisibility(8);

            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireActivity());
            bottomSheetDialog.setContentView(R.layout.dialog_more);

            Episode episodeData = fragment.episodeData;
            if (episodeData == null) {
                e.k("episodeData");
                throw null;
            }

            // Server ids and stream urls of the episode
            List<Videos> videos = episodeData.getVideos();
            // The two lists are filled in the same pass over the same list, so id i pairs with url
            // i. A null video list leaves both lists empty.
            ArrayList servertitle = new ArrayList();
            ArrayList serverUrl = new ArrayList();

            if (videos != null) {
                int len = videos.size();
                for (int i2 = 0; i2 < len; i2++) {
                    Videos videos2 = videos.get(i2);
                    servertitle.add(videos.get(i2).getId());
                    serverUrl.add(videos2.getUrl());
                }
            }

            Episode episodeData2 = fragment.episodeData;
            if (episodeData2 == null) {
                e.k("episodeData");
                throw null;
            }

            // Download titles and links of the episode
            List<Downloads> downloads = episodeData2.getDownloads();
            ArrayList downloadTitle = new ArrayList();
            ArrayList downloadLink = new ArrayList();

            // Same pairing as for the videos: title i belongs to link i.
            int len = downloads.size();
            for (int i2 = 0; i2 < len; i2++) {
                downloadTitle.add(downloads.get(i2).getTitle());
                downloadLink.add(downloads.get(i2).getUrl());
            }
            // A lookup returns null when the inflated layout lacks that id. The listener is then
            // not attached, and that entry does nothing when tapped.
            TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.details);
            if (textView != null) {
                textView.setOnClickListener(new LatestEpisodeClickListener(fragment, position));
            }

            TextView serverDialog = (TextView) bottomSheetDialog.findViewById(R.id.servers);
            if (serverDialog != null) {
                serverDialog.setOnClickListener(new AnimeServerDialogListener(fragment, servertitle, serverUrl));
            }

            TextView dashSever = (TextView) bottomSheetDialog.findViewById(R.id.download);
            if (dashSever != null) {
                // This entry receives the stream urls, not the download links. The download links
                // go to the links entry below.
                dashSever.setOnClickListener(new DashFileClickListener(fragment, serverUrl));
            }

            TextView animetitle = (TextView) bottomSheetDialog.findViewById(R.id.links);
            if (animetitle != null) {
                animetitle.setOnClickListener(new AnimeDownloadDialogListener(fragment, downloadTitle, downloadLink));
            }
            // The sheet is shown only after every listener that could be attached is in place.
            bottomSheetDialog.show();
        }
    }

    /**
     * Logs the error, hides the loading bar and shows a short toast with the server error string.
     * episodeData keeps whatever value it had before.
     */
    @Override
    public void b(d<EpisodeResponse> call, Throwable t) {
        Log.e("nomames:", String.valueOf(t));

        ProgressBar progressBar = fragment.loadingBar;
        if (progressBar == null) {
            e.k("loadingBar");
            throw null;
        }
        progressBar.setVisibility(8);

        Toast.makeText(fragment.getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
    }

    public EpisodeCallback(LatestEpisodesFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
