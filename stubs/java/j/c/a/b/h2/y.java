// Shim for com.google.android.exoplayer2.source.MediaSource under its shrunk name: holds the real one.
package j.c.a.b.h2;

import com.google.android.exoplayer2.source.MediaSource;

public final class y {
    public final MediaSource real;

    public y(MediaSource real) {
        this.real = real;
    }
}
