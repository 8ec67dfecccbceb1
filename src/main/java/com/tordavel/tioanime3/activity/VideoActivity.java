package com.tordavel.tioanime3.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.DashFile;

import app.api.AnimeApi;
import app.listeners.ForwardSeekListener;
import app.listeners.PlaybackActionListener;
import app.listeners.ResizeClickListener;
import app.listeners.VideoPlayerCallback;
import app.network.cache.SharedPrefsHelper;

import androidx.appcompat.app.AppCompatActivity;

import j.c.a.b.d2.a.m_2;
import j.c.a.b.t1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays one episode: a "local" server's URI as it is, any other server's embed URL through the
 * direct file getDashFile answers with, or hands that file to another app when the setting
 * useExternalPlayer is on. The cast player takes over while a cast session is available.
 */
public final class VideoActivity extends AppCompatActivity implements Callback<DashFile> {
    public static AnimeApi animeApi;

    public t1 exoPlayer;

    public PlayerView playerView;

    public m_2 castPlayer;

    /** The selected media item; -1 until one is. */
    public int selectedIndex = -1;

    public String currentEpisodeTitle;

    @Override
    public void onCreate(Bundle bundle) {
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
        setContentView(R.layout.activity_video);
        playerView = findViewById(R.id.player_view);
        exoPlayer = new t1(this);
        castPlayer = new m_2();
        findViewById(R.id.forward).setOnClickListener(new ForwardSeekListener(this));
        findViewById(R.id.resize).setOnClickListener(new ResizeClickListener(this));
        findViewById(R.id.playback_action).setOnClickListener(new PlaybackActionListener(this));
        Intent intent = getIntent();
        String episodeTitle = intent.getStringExtra("episodeTitle");
        // Downloaded files come with only their name as animeTitle.
        currentEpisodeTitle = episodeTitle != null ? episodeTitle : intent.getStringExtra("animeTitle");
        String embedUrl = intent.getStringExtra("embedUrl");
        if ("local".equals(intent.getStringExtra("serverName"))) {
            play(Uri.parse(embedUrl));
            return;
        }
        animeApi = MyApplication.getRetrofit().create(AnimeApi.class);
        animeApi.getDashFile(embedUrl).enqueue(this);
    }

    @Override
    public void onResponse(Call<DashFile> call, Response<DashFile> response) {
        String file = response.body() != null ? response.body().getFile() : null;
        if (!response.isSuccessful() || file == null) {
            onFailure(call, null);
            return;
        }
        SharedPrefsHelper.init(this);
        if (SharedPrefsHelper.getInstance().getBoolean("useExternalPlayer", false)) {
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(file), "video/*"));
            finish();
            return;
        }
        play(Uri.parse(file));
    }

    @Override
    public void onFailure(Call<DashFile> call, Throwable t) {
        Toast.makeText(this, R.string.video_error, Toast.LENGTH_SHORT).show();
    }

    /** Plays uri on the cast player while a session is available, else on the local player. */
    public void play(Uri uri) {
        MediaSource source = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this)).createMediaSource(MediaItem.fromUri(uri));
        VideoPlayerCallback callback = new VideoPlayerCallback(findViewById(R.id.cast_control), this, uri, castPlayer, source);
        castPlayer.setSessionAvailabilityListener(callback);
        if (castPlayer.isCastSessionAvailable()) {
            callback.b();
        } else {
            callback.a();
        }
        selectedIndex = 0;
    }

    /** Starts the media item at index from its beginning on the active player. */
    public void selectEpisode(int index, Boolean playWhenReady) {
        selectedIndex = index;
        Player player = castPlayer.isCastSessionAvailable() ? castPlayer : exoPlayer;
        player.seekTo(index, C.TIME_UNSET);
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        castPlayer.setSessionAvailabilityListener(null);
        exoPlayer.release();
    }
}
