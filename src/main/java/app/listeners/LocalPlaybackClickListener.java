/*
 * Each click flips the play-when-ready flag of the activity's local player.
 */
package app.listeners;

import android.view.View;

import com.tordavel.tioanime3.activity.VideoActivity;

import j.c.a.b.t1;

/**
 * Toggles play and pause on the local player.
 */
public final class LocalPlaybackClickListener implements View.OnClickListener {
    public final VideoActivity videoActivity;

    public LocalPlaybackClickListener(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Read from the activity on every click, so a player assigned later is still reached.
        t1 player = videoActivity.exoPlayer;
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }
}
