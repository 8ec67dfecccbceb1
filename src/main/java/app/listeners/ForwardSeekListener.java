/*
 * Player control handler that moves the activity's ExoPlayer forward by a fixed step on each
 * click.
 */
package app.listeners;

import android.view.View;

import app.api.AnimeApi;

import com.tordavel.tioanime3.activity.VideoActivity;

import j.c.a.b.t1;

import l.p.b.e;

public final class ForwardSeekListener implements View.OnClickListener {
    public final VideoActivity videoActivity;

    public ForwardSeekListener(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoActivity videoActivity = this.videoActivity;
        AnimeApi animeApi = VideoActivity.animeApi;
        e.e(videoActivity, "this$0");
        // exoPlayer must be assigned on the activity before this button can be pressed.
        t1 player = videoActivity.exoPlayer;
        // Positions are in milliseconds: from 30000 the target is 120000; this code sets no upper
        // bound on the sum.
        if (player != null) {
            // Skip forward 90 seconds
            player.seekTo(player.getCurrentPosition() + 90000);
        } else {
            e.k("exoPlayer");
            throw null;
        }
    }
}
