// Shim for com.google.android.exoplayer2.SimpleExoPlayer under its shrunk name (a real one, so PlayerView takes it).
// Field u with d0 and U(2, 4, mode) are the inside of setVideoScalingMode.
package j.c.a.b;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class t1 extends SimpleExoPlayer {
    /** The video scaling mode, as last set through U; C.VIDEO_SCALING_MODE_DEFAULT at first. */
    public int u = 1;

    public t1(Context context) {
        super(new SimpleExoPlayer.Builder(context));
    }

    /** The thread check of setVideoScalingMode; U's call to the real method makes it. */
    public void d0() {
    }

    /** Sends a message to the renderers of a track type; 2, 4 is video, scaling mode. */
    public void U(int trackType, int messageType, Object payload) {
        setVideoScalingMode((Integer) payload);
    }
}
