/*
 * Video screen handler that toggles the PlayerView resize mode between FIT and FILL and, when
 * leaving FILL, flips the player's field u between 1 and 2. Both modes and u are read before
 * anything changes, so every decision below uses the state at the moment of the click. playerView
 * and exoPlayer must already be set on the activity.
 */
package app.listeners;

import android.view.View;

import app.api.AnimeApi;

import com.tordavel.tioanime3.activity.VideoActivity;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import j.c.a.b.t1;

import l.p.b.e;

public final class ResizeClickListener implements View.OnClickListener {
    public final VideoActivity videoActivity;

    public ResizeClickListener(VideoActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoActivity videoActivity = this.videoActivity;
        AnimeApi animeApi = VideoActivity.animeApi;
        e.e(videoActivity, "this$0");
        PlayerView playerView = videoActivity.playerView;
        if (playerView == null) {
            e.k("playerView");
            throw null;
        }
        // isFillMode and isFitMode cannot both be true; in any other resize mode both are false
        // and nothing below changes.
        boolean isFillMode = playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FILL;
        PlayerView playerView2 = videoActivity.playerView;
        if (playerView2 == null) {
            e.k("playerView");
            throw null;
        }
        boolean isFitMode = playerView2.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT;
        t1 player = videoActivity.exoPlayer;
        if (player == null) {
            e.k("exoPlayer");
            throw null;
        }
        int scalingMode = player.u;
        boolean isScalingModeOne = scalingMode == 1;
        boolean isScalingModeTwo = scalingMode == 2;
        // Resize mode alternates between FIT and FILL. Any other mode is left as it is.
        if (isFitMode) {
            PlayerView playerView3 = videoActivity.playerView;
            if (playerView3 == null) {
                e.k("playerView");
                throw null;
            }
            playerView3.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        } else if (isFillMode) {
            PlayerView playerView4 = videoActivity.playerView;
            if (playerView4 == null) {
                e.k("playerView");
                throw null;
            }
            playerView4.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
        // Example: FILL with u 1 becomes FIT with u 2; FILL with u 2 becomes FIT with u 1;
        // starting from FIT, u is left alone.
        if (isScalingModeOne && isFillMode) {
            t1 player2 = videoActivity.exoPlayer;
            if (player2 == null) {
                e.k("exoPlayer");
                throw null;
            }
            player2.d0();
            // u is set between the calls to d0 and U, and the last argument of U repeats the new
            // value.
            player2.u = 2;
            player2.U(2, 4, 2);
        } else if (isScalingModeTwo && isFillMode) {
            t1 player3 = videoActivity.exoPlayer;
            if (player3 == null) {
                e.k("exoPlayer");
                throw null;
            }
            player3.d0();
            player3.u = 1;
            player3.U(2, 4, 1);
        }
    }
}
