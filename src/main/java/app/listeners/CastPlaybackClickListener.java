/*
 * Each click reads the cast player's current play-when-ready flag and sets its opposite, so
 * pressing twice returns to the first state.
 */
package app.listeners;

import android.view.View;

/**
 * Toggles play and pause on the cast player.
 */
public final class CastPlaybackClickListener implements View.OnClickListener {
    public final j.c.a.b.d2.a.m_2 castPlayer;

    public CastPlaybackClickListener(j.c.a.b.d2.a.m_2 castPlayer) {
        this.castPlayer = castPlayer;
    }

    @Override
    public final void onClick(View view) {
        castPlayer.setPlayWhenReady(!castPlayer.getPlayWhenReady());
    }
}
