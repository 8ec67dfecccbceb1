/*
 * Robolectric tests of DetailsActivity against ApiStandIn, signed in through the default
 * preferences as USER_ID. open() starts the activity for an anime id and title. await() idles the
 * main looper and sleeps until a condition holds or about ten seconds pass. Unlike waitFor in
 * VideoActivityTest it asserts nothing, so each test checks its own outcome afterwards. The tests
 * cover the info tab, the favorites button checked against the server's own list, watched marks
 * kept in preferences across starts, reversing the episode order, the download callback dropping
 * replies, and the episode sheet that leads to VideoActivity.
 */
package com.tordavel.tioanime3.activity.ui.details;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AnimeApi;
import app.episode.links.AnimeDetailsFragment;
import app.episode.links.DetailsFragment;
import app.episode.links.DownloadCallback;
import app.episode.links.EpisodesFragment;
import app.standin.ApiStandIn;
import app.ui.list.EpisodeAdapter;
import com.google.android.material.chip.ChipGroup;
import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.VideoActivity;
import com.tordavel.tioanime3.model.DashFile;
import com.tordavel.tioanime3.model.MyList;

import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    // The stand-in's second user, whose lists start empty
    private static final int USER_ID = 2;

    @Before
    public void signedIn() {
        ApiStandIn.start();
        // DetailsFragment.jikanRetrofit is static, so clearing it keeps a value left by an earlier
        // test in this process from being used.
        DetailsFragment.jikanRetrofit = null;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("isUserLogged", true).putInt("userId", USER_ID).commit();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One last idle runs whatever the final callback posted, and it runs even when time has
        // run out.
        ShadowLooper.idleMainLooper();
    }

    private static DetailsActivity open(int animeId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
            .putExtra("animeTypeInt", 0).putExtra("animeId", animeId).putExtra("animeTitle", title);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private static String text(DetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView loadedEpisodes(DetailsActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_episodes);
        // Waits for an adapter and at least one laid-out row. If time runs out the list comes back
        // empty, and the caller's findViewHolderForAdapterPosition returns null.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static boolean inFavorites(int animeId) throws Exception {
        // Asks the server directly rather than the screen, and returns true on the first entry
        // whose id matches.
        AnimeApi api = (AnimeApi) MyApplication.getRetrofit().create(AnimeApi.class);
        for (MyList entry : api.getUserList("user/favorites", USER_ID, 1, "YOUR_API_KEY").execute().body().getData()) {
            if (entry.getId() == animeId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void infoTabShowsTheAnime() throws Exception {
        // Anime 1 is a finished spring anime: the airing text follows its status, not its season.
        DetailsActivity activity = open(1, "Cazadores del Alba");
        assertEquals("Cazadores del Alba", text(activity, R.id.anime_title));
        // The score arrives asynchronously; waiting for it also gives the other detail fields time
        // to fill before they are read.
        await(() -> text(activity, R.id.score_text).equals("7.8"));
        assertEquals("7.8", text(activity, R.id.score_text));
        assertEquals("TV", text(activity, R.id.type_text));
        assertEquals("2019-04-05", text(activity, R.id.year_text));
        assertEquals("Primavera", text(activity, R.id.season_text));
        assertEquals("Finalizado", text(activity, R.id.emission_text));
        assertTrue(text(activity, R.id.synopsis).startsWith("Un grupo de cazadores"));
        ChipGroup chips = activity.findViewById(R.id.chip_group);
        // Anime 1 has three genre chips, and the first is "Acción".
        assertEquals(3, chips.getChildCount());
        assertEquals("Acción", ((TextView) chips.getChildAt(0)).getText().toString());
        RecyclerView related = activity.findViewById(R.id.recycler_related);
        // The related list loads on its own, so it gets its own wait, for exactly one row.
        await(() -> related.getChildCount() == 1);
        View row = related.getChildAt(0);
        assertEquals("Cazadores del Alba: Ocaso", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // A related row opens another DetailsActivity with that anime's id, here 2.
        assertEquals(2, next.getIntExtra("animeId", 0));
    }

    @Test
    public void listButtonAddsThenDeletes() throws Exception {
        DetailsActivity activity = open(3, "Jardín de Engranajes");
        TextView favorite = activity.findViewById(R.id.favorite_button);
        // Waits until the details have loaded, so the first click acts on a filled screen.
        await(() -> text(activity, R.id.type_text).length() > 0);
        favorite.performClick();
        // The button text flips to delete_favorite once the add succeeds; the server's list is
        // checked next.
        await(() -> favorite.getText().toString().equals(activity.getString(R.string.delete_favorite)));
        assertTrue(inFavorites(3));
        favorite.performClick();
        await(() -> favorite.getText().toString().equals(activity.getString(R.string.add_favorite)));
        assertFalse(inFavorites(3));
    }

    @Test
    public void eyeMarksWatchedAcrossStarts() throws Exception {
        // Another episode's id stays when 201 is unmarked: ids are removed by value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("watchedEpisodesIds", "[5]").commit();
        RecyclerView list = loadedEpisodes(open(2, "Ocaso"));
        EpisodeAdapter.EpisodeViewHolder row = (EpisodeAdapter.EpisodeViewHolder) list.findViewHolderForAdapterPosition(0);
        // Row 0 starts at full alpha, which means unwatched, because the stored list holds only 5.
        // A click marks it watched and dims it to 0.5.
        assertEquals(1f, row.episodeLayout.getAlpha(), 0f);
        row.eyeIcon.performClick();
        assertEquals(0.5f, row.episodeLayout.getAlpha(), 0f);

        // A fresh activity reads the stored ids, so the mark made by the previous start still dims
        // row 0.
        list = loadedEpisodes(open(2, "Ocaso"));
        row = (EpisodeAdapter.EpisodeViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(0.5f, row.episodeLayout.getAlpha(), 0f);
        row.eyeIcon.performClick();
        assertEquals(1f, row.episodeLayout.getAlpha(), 0f);
        // Unmarking removes only this row's id, so the stored string returns from holding both ids
        // to "[5]".
        assertEquals("[5]", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .getString("watchedEpisodesIds", null));
    }

    @Test
    public void swapReversesTheEpisodes() throws Exception {
        DetailsActivity activity = open(2, "Ocaso");
        EpisodeAdapter adapter = (EpisodeAdapter) loadedEpisodes(activity).getAdapter();
        int first = adapter.episodes.get(0).getId();
        // Positions 0 and 2 are the first and last of the three episodes; the swap button must
        // exchange them.
        int last = adapter.episodes.get(2).getId();
        activity.findViewById(R.id.swap_fab).performClick();
        assertEquals(last, adapter.episodes.get(0).getId());
        assertEquals(first, adapter.episodes.get(2).getId());
    }

    @Test
    public void downloadReplyWithoutFileOrAfterLeavingIsDropped() throws Exception {
        DetailsActivity activity = open(2, "Ocaso");
        loadedEpisodes(activity);
        EpisodesFragment episodes = (EpisodesFragment) ((AnimeDetailsFragment) activity.getSupportFragmentManager()
            .findFragmentById(R.id.details_container)).episodesFragment;
        // The callback is built by hand so replies can be fed to it directly; the call passed
        // below is never executed.
        DownloadCallback callback = new DownloadCallback(episodes);
        Call<DashFile> call = EpisodesFragment.apiService.getDashFile("");
        // A 404 reply carries no file and must show no toast.
        callback.onResponse(call, Response.error(404, ResponseBody.create(null, "")));
        // commitNow removes the fragment at once, so the next, successful reply arrives after the
        // screen has been left and must also be dropped.
        episodes.getParentFragmentManager().beginTransaction().remove(episodes).commitNow();
        callback.onResponse(call, Response.success(new DashFile("episode.mp4")));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void episodeSheetListsServersAndStartsThePlayer() throws Exception {
        DetailsActivity activity = open(2, "Ocaso");
        loadedEpisodes(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The stand-in's users are not premium: the links entry opens nothing.
        sheet.findViewById(R.id.links).performClick();
        // The sheet is still the latest dialog, so the links entry opened nothing.
        assertSame(sheet, ShadowDialog.getLatestDialog());
        sheet.findViewById(R.id.servers).performClick();
        AlertDialog servers = (AlertDialog) ShadowDialog.getLatestDialog();
        // Two servers are listed, and the second is "Cascada".
        assertEquals(2, servers.getListView().getCount());
        assertEquals("Cascada", servers.getListView().getAdapter().getItem(1).toString());
        // Picks position 1 (id 1); no row view is needed for the click.
        servers.getListView().performItemClick(null, 1, 1);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Cascada", player.getStringExtra("serverName"));
        // The player gets the chosen server's embed for episode 201, and an episode title made of
        // the anime title followed by "Episodio 1".
        assertTrue(player.getStringExtra("embedUrl").endsWith("/media/embed/201/cascada"));
        assertEquals("Ocaso Episodio 1", player.getStringExtra("episodeTitle"));
        assertEquals("Ocaso", player.getStringExtra("animeTitle"));
    }
}
