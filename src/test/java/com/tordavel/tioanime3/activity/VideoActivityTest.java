/*
 * Robolectric tests of VideoActivity, each started by an intent that carries the embed URL, the
 * server name and two titles. The server tests start ApiStandIn and resolve a known embed to its
 * direct file through AnimeApi.getDashFile. They then use waitFor until the activity's own
 * asynchronous request plays that file, shows an error or hands the file to another app. The other
 * tests pass a file: URI with the server "local" and work the player's controls directly.
 * playing() gives the URI of the current media item, or null when none is set.
 */
package com.tordavel.tioanime3.activity;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.api.AnimeApi;
import app.standin.ApiStandIn;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The player. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private static VideoActivity start(String embedUrl, String serverName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("embedUrl", embedUrl)
                .putExtra("serverName", serverName).putExtra("episodeTitle", "Episodio 1").putExtra("animeTitle", "Cazadores del Alba");
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    private static VideoActivity local() {
        // The file is never written; these tests check only what the player is told to load and
        // how its controls change it.
        return start(new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.mp4").toURI().toString(), "local");
    }

    private static String playing(VideoActivity activity) {
        // The null check covers an activity that never set an item, as in the error test.
        return activity.exoPlayer.getCurrentMediaItem() == null ? null : activity.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /** A server's embed URL on the API stand-in, and the direct file it answers for it. */
    private static String[] embedAndFile() throws Exception {
        ApiStandIn.start();
        AnimeApi api = MyApplication.getRetrofit().b(AnimeApi.class);
        // The getDashFile("") call is built only to read the base URL from its request, never
        // executed. Resolving a path that starts with a slash replaces the whole path, so the
        // result is the server's host followed by /media/embed/101/nube.
        String embed = api.getDashFile("").request().url().resolve("/media/embed/101/nube").toString();
        // Run synchronously, so the expected direct file is known before the activity makes the
        // same request on its own.
        return new String[] {embed, api.getDashFile(embed).execute().body().getFile()};
    }

    @Test
    public void serverPickPlaysItsDirectFile() throws Exception {
        String[] embedAndFile = embedAndFile();
        String file = embedAndFile[1];
        VideoActivity activity = start(embedAndFile[0], "Nube");
        // The activity's request completes off the main thread, so the test polls instead of
        // asserting at once.
        waitFor(() -> playing(activity) != null);
        assertEquals(file, playing(activity));
        assertSame(activity.exoPlayer, activity.playerView.getPlayer());
        assertEquals(0, activity.selectedIndex);
    }

    @Test
    public void anEmbedThatNoEpisodeHoldsShowsTheErrorAndPlaysNothing() throws Exception {
        // Swapping the anime id and server in the path gives an embed the server does not answer.
        // The activity must then show the toast and set no media item.
        VideoActivity activity = start(embedAndFile()[0].replace("/101/nube", "/99999/nada"), "Nube");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No se pudo cargar el video", ShadowToast.getTextOfLatestToast());
        assertNull(playing(activity));
    }

    @Test
    public void externalPlayerSettingHandsTheFileToAnotherApp() throws Exception {
        String[] embedAndFile = embedAndFile();
        // Written before the activity is built, so the setting is in place whenever the activity
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("useExternalPlayer", true).commit();
        VideoActivity activity = start(embedAndFile[0], "Nube");
        // Finishing is the sign of the hand-off. The VIEW intent's data must be the direct file,
        // not the embed.
        waitFor(activity::isFinishing);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(embedAndFile[1], view.getDataString());
        assertNull(playing(activity));
    }

    @Test
    public void forwardMovesNinetySecondsOn() {
        VideoActivity activity = local();
        long before = activity.exoPlayer.getCurrentPosition();
        activity.findViewById(R.id.forward).performClick();
        // A tap seeks 90000 ms past the current position; from 0 it lands on 90000.
        assertEquals(before + 90000, activity.exoPlayer.getCurrentPosition());
    }

    @Test
    public void resizeSwitchesFitAndZoom() {
        VideoActivity activity = local();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.getResizeMode());
        activity.findViewById(R.id.resize).performClick();
        // One tap gives FILL, a second returns to FIT.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.getResizeMode());
        activity.findViewById(R.id.resize).performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.getResizeMode());
        // The exoPlayer's scaling mode after both taps is SCALE_TO_FIT_WITH_CROPPING.
        assertEquals(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING, activity.exoPlayer.getVideoScalingMode());
    }

    @Test
    public void castSessionTakesTheEpisodeAndGivesItBack() {
        VideoActivity activity = local();
        String uri = playing(activity);
        // Making a session available moves the view to castPlayer, with the same URI and the
        // episode title as its first item; making it unavailable gives the view back to exoPlayer.
        activity.castPlayer.setSessionAvailable(true);
        assertSame(activity.castPlayer, activity.playerView.getPlayer());
        assertEquals(uri, activity.castPlayer.j_3.items[0].f.contentId);
        assertEquals("Episodio 1", activity.castPlayer.j_3.items[0].f.i.g.getString("com.google.android.gms.cast.metadata.TITLE"));
        activity.castPlayer.setSessionAvailable(false);
        assertSame(activity.exoPlayer, activity.playerView.getPlayer());
        assertEquals(uri, playing(activity));
        // The same URI is loaded again with playWhenReady true, so playback resumes after the cast
        // ends.
        assertTrue(activity.exoPlayer.getPlayWhenReady());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of idling the main looper and sleeping 50 ms, about ten seconds. The
        // sleep lets the background response arrive, and the idle runs the callbacks it posted.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Checked once more, so a timeout fails here instead of letting the test go on.
        assertTrue(condition.getAsBoolean());
    }
}
