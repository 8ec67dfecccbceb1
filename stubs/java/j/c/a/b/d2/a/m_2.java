// Stand-in for ExoPlayer's cast extension CastPlayer (no cast device here): a Player that PlayerView can show; a
// session, and with it the remote client j_3, exists only while a caller of setSessionAvailable says so.
package j.c.a.b.d2.a;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.Collections;
import java.util.List;

public class m_2 extends BasePlayer {
    /** A state holder: a = its value. */
    public static final class h<T> {
        public T a;

        h(T value) {
            a = value;
        }
    }

    public final h<Integer> i = new h<>(REPEAT_MODE_OFF);
    public j.c.a.c.d.q.l.h_2 j_3;
    private q_2 listener;
    private boolean playWhenReady = true;

    /** Stand-in only: a cast session starts (true) or ends (false), as a device would make it. */
    public void setSessionAvailable(boolean available) {
        j_3 = available ? new j.c.a.c.d.q.l.h_2() : null;
        if (listener != null) {
            if (available) listener.b(); else listener.a();
        }
    }

    public void setSessionAvailabilityListener(q_2 listener) { this.listener = listener; }
    public boolean isCastSessionAvailable() { return j_3 != null; }

    /** Player repeat mode to the cast one (off 0, all 1, single 2). */
    public static int N(int repeatMode) {
        return repeatMode == REPEAT_MODE_ONE ? 2 : repeatMode == REPEAT_MODE_ALL ? 1 : 0;
    }

    /**
     * The state here comes only from whether a queue was loaded on the session's client, while
     * CastPlayer takes it from the media status the device reports.
     */
    @Override public int getPlaybackState() { return j_3 != null && j_3.items != null ? STATE_READY : STATE_IDLE; }
    /**
     * Only the flag is kept, while CastPlayer also asks the remote client to play or pause.
     */
    @Override public void setPlayWhenReady(boolean play) { playWhenReady = play; }
    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    /**
     * The mode is kept locally only, while CastPlayer also sends it to the remote queue.
     */
    @Override public void setRepeatMode(int mode) { i.a = mode; }
    @Override public int getRepeatMode() { return i.a; }
    @Override public Looper getApplicationLooper() { return Looper.getMainLooper(); }
    /**
     * Listeners are dropped here, so none hears of changes; CastPlayer keeps them and notifies
     * them.
     */
    @Override public void addListener(EventListener l) { }
    @Override public void addListener(Listener l) { }
    @Override public void removeListener(EventListener l) { }
    @Override public void removeListener(Listener l) { }
    /**
     * These queue calls do nothing here, while CastPlayer loads or edits the queue on the remote
     * client.
     */
    @Override public void setMediaItems(List<MediaItem> items, boolean reset) { }
    @Override public void setMediaItems(List<MediaItem> items, int index, long positionMs) { }
    @Override public void addMediaItems(int index, List<MediaItem> items) { }
    @Override public void moveMediaItems(int from, int to, int newIndex) { }
    @Override public void removeMediaItems(int from, int to) { }
    @Override public Commands getAvailableCommands() { return Commands.EMPTY; }
    @Override public void prepare() { }
    @Override public int getPlaybackSuppressionReason() { return PLAYBACK_SUPPRESSION_REASON_NONE; }
    @Override public ExoPlaybackException getPlayerError() { return null; }
    @Override public void setShuffleModeEnabled(boolean enabled) { }
    @Override public boolean getShuffleModeEnabled() { return false; }
    @Override public boolean isLoading() { return false; }
    @Override public void seekTo(int windowIndex, long positionMs) { }
    @Override public void setPlaybackParameters(PlaybackParameters parameters) { }
    @Override public PlaybackParameters getPlaybackParameters() { return PlaybackParameters.DEFAULT; }
    @Override public void stop(boolean reset) { }
    @Override public void release() { }
    @Override public TrackGroupArray getCurrentTrackGroups() { return TrackGroupArray.EMPTY; }
    @Override public TrackSelectionArray getCurrentTrackSelections() { return new TrackSelectionArray(); }
    @Override public List<Metadata> getCurrentStaticMetadata() { return Collections.emptyList(); }
    @Override public MediaMetadata getMediaMetadata() { return MediaMetadata.EMPTY; }
    @Override public Timeline getCurrentTimeline() { return Timeline.EMPTY; }
    @Override public int getCurrentPeriodIndex() { return 0; }
    @Override public int getCurrentWindowIndex() { return 0; }
    @Override public long getDuration() { return C.TIME_UNSET; }
    @Override public long getCurrentPosition() { return 0; }
    @Override public long getBufferedPosition() { return 0; }
    @Override public long getTotalBufferedDuration() { return 0; }
    @Override public boolean isPlayingAd() { return false; }
    @Override public int getCurrentAdGroupIndex() { return C.INDEX_UNSET; }
    @Override public int getCurrentAdIndexInAdGroup() { return C.INDEX_UNSET; }
    @Override public long getContentPosition() { return 0; }
    @Override public long getContentBufferedPosition() { return 0; }
    @Override public AudioAttributes getAudioAttributes() { return AudioAttributes.DEFAULT; }
    @Override public void setVolume(float volume) { }
    @Override public float getVolume() { return 1; }
    @Override public void clearVideoSurface() { }
    @Override public void clearVideoSurface(Surface surface) { }
    @Override public void setVideoSurface(Surface surface) { }
    @Override public void setVideoSurfaceHolder(SurfaceHolder holder) { }
    @Override public void clearVideoSurfaceHolder(SurfaceHolder holder) { }
    @Override public void setVideoSurfaceView(SurfaceView view) { }
    @Override public void clearVideoSurfaceView(SurfaceView view) { }
    @Override public void setVideoTextureView(TextureView view) { }
    @Override public void clearVideoTextureView(TextureView view) { }
    @Override public VideoSize getVideoSize() { return VideoSize.UNKNOWN; }
    @Override public List<Cue> getCurrentCues() { return Collections.emptyList(); }
    @Override public DeviceInfo getDeviceInfo() { return DeviceInfo.UNKNOWN; }
    @Override public int getDeviceVolume() { return 0; }
    @Override public boolean isDeviceMuted() { return false; }
    @Override public void setDeviceVolume(int volume) { }
    @Override public void increaseDeviceVolume() { }
    @Override public void decreaseDeviceVolume() { }
    @Override public void setDeviceMuted(boolean muted) { }
}
