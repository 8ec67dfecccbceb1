/*
 * Handles the outcome of an episode request for an EpisodesFragment, writing into that fragment's
 * episode field and loading bar. Method a acts only when a response is given, its a() returns true
 * and the fragment is still added. It then stores the body's data as the episode, hides the bar,
 * splits the episode's videos and downloads into parallel lists, and opens a bottom sheet whose
 * entries get listeners built from those lists. Method b logs the throwable, hides the bar and
 * shows a server error toast.
 */
package app.episode.links;

import android.util.Log;
import android.view.View;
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

public final class EpisodeCallback implements q.f_2<EpisodeResponse>
{
    public final EpisodesFragment episodesFragment;

    @Override
    public void a(final q.d<EpisodeResponse> call, final a0<EpisodeResponse> response) {
        Log.d("nomames:", String.valueOf((call != null) ? call.d() : null));
        int successful = 0;
        if (response != null) {
            successful = (response.a() ? 1 : 0);
        }
        // A null response leaves the flag at 0, so nothing happens. The isAdded check keeps the
        // steps below from running after the fragment has left its activity, where requireActivity
        // would throw.
        if (successful != 0) {
            if (this.episodesFragment.isAdded()) {
                final EpisodesFragment episodesFragment = this.episodesFragment;
                final EpisodeResponse body = response.b;
                final Episode data = (body != null) ? body.getData() : null;
                e.c((Object)data);
                episodesFragment.episode = data;
                final ProgressBar loadingBar = this.episodesFragment.loadingBar;
                if (loadingBar == null) {
                    e.k("loadingBar");
                    throw null;
                }
                // 8 is View.GONE, so the bar is removed from the layout once the data has arrived.
                loadingBar.setVisibility(8);
                final EpisodesFragment episodesFragment2 = this.episodesFragment;
                final Episode episode = episodesFragment2.episode;
                if (episode == null) {
                    e.k("episodeData");
                    throw null;
                }
                final List<Videos> videos = episode.getVideos();
                // Ids and URLs share positions: a list of two videos gives two ids and two URLs,
                // with index 0 of each taken from the first video. A null video list leaves both
                // lists empty, and the server listener then receives empty lists.
                final ArrayList serverIds = new ArrayList();
                final ArrayList serverUrls = new ArrayList();
                if (videos != null) {
                    for (int size = videos.size(), i = 0; i < size; ++i) {
                        serverIds.add(videos.get(i).getId());
                        serverUrls.add(((Videos)videos.get(i)).getUrl());
                    }
                }
                final Episode episode2 = episodesFragment2.episode;
                if (episode2 == null) {
                    e.k("episodeData");
                    throw null;
                }
                final List<Downloads> downloads = episode2.getDownloads();
                // Titles and URLs are paired by index in the same way as the server lists.
                final ArrayList downloadTitles = new ArrayList();
                final ArrayList downloadUrls = new ArrayList();
                for (int size2 = downloads.size(), j = 0; j < size2; ++j) {
                    downloadTitles.add(downloads.get(j).getTitle());
                    downloadUrls.add(downloads.get(j).getUrl());
                }
                final BottomSheetDialog baseSheetDialog = new BottomSheetDialog(episodesFragment2.requireActivity());
                baseSheetDialog.setContentView(R.layout.dialog_more);
                // The details entry is hidden in this sheet. Any entry that findViewById does not
                // find is skipped instead of getting a listener.
                final TextView textView = (TextView)baseSheetDialog.findViewById(R.id.details);
                if (textView != null) {
                    textView.setVisibility(8);
                }
                final TextView textView2 = (TextView)baseSheetDialog.findViewById(R.id.servers);
                if (textView2 != null) {
                    textView2.setOnClickListener((View.OnClickListener)new ServerDialogListener(episodesFragment2, serverIds, serverUrls));
                }
                final TextView textView3 = (TextView)baseSheetDialog.findViewById(R.id.download);
                if (textView3 != null) {
                    textView3.setOnClickListener((View.OnClickListener)new DownloadClickListener(episodesFragment2, serverUrls));
                }
                final TextView textView4 = (TextView)baseSheetDialog.findViewById(R.id.links);
                if (textView4 != null) {
                    textView4.setOnClickListener((View.OnClickListener)new DownloadDialogListener(episodesFragment2, downloadTitles, downloadUrls));
                }
                baseSheetDialog.show();
            }
        }
    }

    @Override
    public void b(final q.d<EpisodeResponse> call, final Throwable t) {
        Log.e("nomames:", String.valueOf(t));
        final ProgressBar loadingBar = this.episodesFragment.loadingBar;
        // The bar is hidden on failure as well as on success, so the loading state ends either
        // way. R.string.server_error is then shown for the short toast duration.
        if (loadingBar != null) {
            loadingBar.setVisibility(8);
            Toast.makeText(this.episodesFragment.getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
            return;
        }
        e.k("loadingBar");
        throw null;
    }

    /**
     * Holds the fragment whose fields both methods update.
     */
    public EpisodeCallback(final EpisodesFragment episodesFragment) {
        this.episodesFragment = episodesFragment;
    }
}
