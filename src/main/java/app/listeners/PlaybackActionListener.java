/*
 * Video screen button handler that selects the activity's current episode again, passing TRUE as
 * the second argument of selectEpisode.
 */
package app.listeners;

import android.view.View;

import app.api.AnimeApi;

import com.tordavel.tioanime3.activity.VideoActivity;

import l.p.b.e;

public final class PlaybackActionListener implements View.OnClickListener {
    public final VideoActivity videoActivity;

    public PlaybackActionListener(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoActivity videoActivity = this.videoActivity;
        AnimeApi animeApi = VideoActivity.animeApi;
        e.e(videoActivity, "this$0");
        int i = videoActivity.selectedIndex;
        // A selectedIndex of -1 is skipped, so the click has no effect until an episode index is
        // set.
        if (i != -1) {
            videoActivity.selectEpisode(i, Boolean.TRUE);
        }
    }
}
