// Stand-in for Google Cast's MediaQueueItem: f = media, i = start time, j_3 = playback duration, k = preload time.
package j.c.a.c.d;

import com.google.android.gms.cast.MediaInfo;

public class k_2 {
    public final MediaInfo f;
    public final double i;
    public final double j_3;
    public final double k;

    public k_2(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration,
               double preloadTime, long[] activeTrackIds, Object customData) {
        this.f = media;
        this.i = startTime;
        this.j_3 = playbackDuration;
        this.k = preloadTime;
    }
}
