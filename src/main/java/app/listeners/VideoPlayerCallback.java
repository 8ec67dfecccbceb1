/*
 * Switches the video screen between local and cast playback. a() puts the view and playback on the
 * activity's ExoPlayer, while b() queues the episode URI on the cast side, stops the local player
 * and attaches castPlayer to the view. Both replace the click listener on controlView with one
 * bound to the activity or to castPlayer. playerView and exoPlayer must be assigned, b() also
 * needs currentEpisodeTitle, and each read of these fields is null-checked.
 */
package app.listeners;

import android.net.Uri;
import android.widget.TextView;

import app.api.AnimeApi;

import com.tordavel.tioanime3.activity.VideoActivity;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.MediaInfo;

import j.c.a.b.t1;
import j.c.a.c.d.q.l.p0;

import java.util.Objects;

import l.p.b.e;

public final class VideoPlayerCallback implements j.c.a.b.d2.a.q_2 {
    public final TextView controlView;
    public final VideoActivity videoActivity;
    public final Uri videoUri;
    public final j.c.a.b.d2.a.m_2 castPlayer;
    public final MediaSource mediaSource;

    public VideoPlayerCallback(TextView textView, VideoActivity videoActivity, Uri uri, j.c.a.b.d2.a.m_2 castPlayer, MediaSource mediaSource) {
        this.controlView = textView;
        this.videoActivity = videoActivity;
        this.videoUri = uri;
        this.castPlayer = castPlayer;
        this.mediaSource = mediaSource;
    }

    @Override
    public final void a() {
        this.controlView.setOnClickListener(new LocalPlaybackClickListener(this.videoActivity));
        PlayerView playerView = this.videoActivity.playerView;
        if (playerView == null) {
            e.k("playerView");
            throw null;
        }
        // Local mode: the controller hides on touch and after 4000 ms of idle time, the reverse of
        // the cast settings in b().
        playerView.setControllerHideOnTouch(true);
        PlayerView playerView2 = this.videoActivity.playerView;
        if (playerView2 == null) {
            e.k("playerView");
            throw null;
        }
        playerView2.setControllerShowTimeoutMs(4000);
        VideoActivity videoActivity = this.videoActivity;
        PlayerView playerView3 = videoActivity.playerView;
        if (playerView3 == null) {
            e.k("playerView");
            throw null;
        }
        t1 player = videoActivity.exoPlayer;
        if (player == null) {
            e.k("exoPlayer");
            throw null;
        }
        // The view gets the player first, the source is set before prepare, which loads it, and
        // play-when-ready then starts playback once enough is buffered.
        playerView3.setPlayer(player);
        t1 player2 = this.videoActivity.exoPlayer;
        if (player2 == null) {
            e.k("exoPlayer");
            throw null;
        }
        player2.setMediaSource(this.mediaSource);
        t1 player3 = this.videoActivity.exoPlayer;
        if (player3 == null) {
            e.k("exoPlayer");
            throw null;
        }
        player3.prepare();
        t1 player4 = this.videoActivity.exoPlayer;
        if (player4 == null) {
            e.k("exoPlayer");
            throw null;
        }
        player4.setPlayWhenReady(true);
    }

    @Override
    public final void b() {
        this.controlView.setOnClickListener(new CastPlaybackClickListener(this.castPlayer));
        VideoActivity videoActivity2 = this.videoActivity;
        String valueOf = String.valueOf(this.videoUri);
        AnimeApi animeApi = VideoActivity.animeApi;
        Objects.requireNonNull(videoActivity2);
        j.c.a.c.d.h_2 metadata = new j.c.a.c.d.h_2(1);
        // The title must be set before casting; it goes under the Cast title metadata key.
        String str = videoActivity2.currentEpisodeTitle;
        if (str == null) {
            e.k("currentEpisodeTitle");
            throw null;
        }
        j.c.a.c.d.h_2.H("com.google.android.gms.cast.metadata.TITLE", 1);
        metadata.g.putString("com.google.android.gms.cast.metadata.TITLE", str);
        // The URI string is the first constructor argument; afterwards g is set to 1, h to the MP4
        // type string and i to the title metadata.
        MediaInfo mediaInfo = new MediaInfo(valueOf, -1, null, null, -1L, null, null, null, null, null, null, null, -1L, null, null);
        mediaInfo.g = 1;
        mediaInfo.h = "application/mp4";
        mediaInfo.i = metadata;
        j.c.a.c.d.k_2 queueItem = new j.c.a.c.d.k_2(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, null, null);
        // A null media, a negative start time, a NaN playback duration or a negative or NaN
        // preload time ends b() with IllegalArgumentException after the listener swap but before
        // anything is sent or the local player stops.
        if (queueItem.f == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        if (!Double.isNaN(queueItem.i) && queueItem.i < 0.0d) {
            throw new IllegalArgumentException("startTime cannot be negative or NaN.");
        }
        if (Double.isNaN(queueItem.j_3)) {
            throw new IllegalArgumentException("playbackDuration cannot be NaN.");
        }
        if (Double.isNaN(queueItem.k) || queueItem.k < 0.0d) {
            throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
        }
        j.c.a.b.d2.a.m_2 castPlayer2 = this.castPlayer;
        Objects.requireNonNull(castPlayer2);
        j.c.a.c.d.k_2[] queueItems = {queueItem};
        // The int read from castPlayer's i.a is converted by N before it goes out with the single
        // queue item.
        int value = castPlayer2.i.a.intValue();
        j.c.a.c.d.q.l.h_2 remoteMediaClient = castPlayer2.j_3;
        // If j_3 is null nothing is sent, yet the local player is still stopped and the view still
        // moves to castPlayer.
        if (remoteMediaClient != null) {
            int converted = j.c.a.b.d2.a.m_2.N(value);
            j.c.a.c.d.q.f_2.e("Must be called from the main thread.");
            if (!remoteMediaClient.y()) {
                j.c.a.c.d.q.l.h_2.t(17, null);
            } else {
                j.c.a.c.d.q.l.h_2.s(new p0(remoteMediaClient, queueItems, 0, converted, 0L, null));
            }
        }
        t1 player = this.videoActivity.exoPlayer;
        if (player == null) {
            e.k("exoPlayer");
            throw null;
        }
        // Local playback stops after the cast request, so the two players do not run at once.
        player.stop();
        PlayerView playerView = this.videoActivity.playerView;
        if (playerView == null) {
            e.k("playerView");
            throw null;
        }
        playerView.setControllerHideOnTouch(false);
        PlayerView playerView2 = this.videoActivity.playerView;
        if (playerView2 == null) {
            e.k("playerView");
            throw null;
        }
        // A timeout of 0 with hide-on-touch off keeps the controller on screen while casting, and
        // showController makes it visible right away.
        playerView2.setControllerShowTimeoutMs(0);
        PlayerView playerView3 = this.videoActivity.playerView;
        if (playerView3 == null) {
            e.k("playerView");
            throw null;
        }
        playerView3.setPlayer(this.castPlayer);
        PlayerView playerView4 = this.videoActivity.playerView;
        if (playerView4 != null) {
            playerView4.showController();
        } else {
            e.k("playerView");
            throw null;
        }
    }
}
