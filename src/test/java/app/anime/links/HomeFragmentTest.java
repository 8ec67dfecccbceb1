package app.anime.links;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.standin.ApiStandIn;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.MainActivity;
import com.tordavel.tioanime3.activity.VideoActivity;
import com.tordavel.tioanime3.activity.ui.details.DetailsActivity;
import com.tordavel.tioanime3.model.Category;
import com.tordavel.tioanime3.model.DashFile;
import com.tordavel.tioanime3.model.LatestEpisode;

import java.util.List;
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

/** The Home tab of MainActivity against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private FragmentActivity activity;

    @Before
    public void signIn() throws Exception {
        ApiStandIn.start();
        // Setting isUserLogged to true keeps MainActivity from sending the test to LoginActivity;
        // commit() writes the flag before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isUserLogged", true).putInt("userId", 1).commit();
    }

    private LatestEpisodesFragment launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LatestEpisodesFragment fragment = find(activity.getSupportFragmentManager(), LatestEpisodesFragment.class);
        // Checks up to 200 times, 50 ms apart (about 10 seconds), until the fragment has created
        // its adapter.
        waitFor(() -> fragment.adapter != null);
        return fragment;
    }

    @Test
    public void latestEpisodesShowTheStandInsEpisodesNewestFirst() throws Exception {
        LatestEpisodesFragment fragment = launch();
        List<LatestEpisode> episodes = fragment.latestEpisodes;
        assertTrue(episodes.size() > 1);
        // Each neighbouring pair must not increase in created_at: 300, 200, 200 passes, while 200,
        // 300 fails.
        for (int i = 1; i < episodes.size(); i++) {
            assertTrue(episodes.get(i - 1).getCreated_at() >= episodes.get(i).getCreated_at());
        }
        TextView title = row(fragment.recyclerView, 0).findViewById(R.id.title);
        assertEquals(episodes.get(0).getTitle(), title.getText().toString());
    }

    @Test
    public void firstLaunchShowsTheTooltipOnce() throws Exception {
        LatestEpisodesFragment first = launch();
        waitFor(() -> first.tooltipBalloon.isShowing());
        // The second launch shares the first one's application and preferences within this test,
        // so whatever the first stored carries over, and its balloon must stay hidden.
        LatestEpisodesFragment second = launch();
        idle();
        assertFalse(second.tooltipBalloon.isShowing());
    }

    @Test
    public void longPressSheetListsServersAndStartsVideo() throws Exception {
        LatestEpisodesFragment fragment = launch();
        openSheet(fragment).findViewById(R.id.servers).performClick();
        ListView servers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int count = fragment.episodeData.getVideos().size();
        assertEquals(count, servers.getAdapter().getCount());
        // The last server is the one checked, so a list short by one entry fails, and that entry's
        // text must equal the video's id.
        assertEquals(fragment.episodeData.getVideos().get(count - 1).getId(), servers.getAdapter().getItem(count - 1).toString());
        servers.performItemClick(null, count - 1, 0);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The started VideoActivity must get the chosen server's url as embedUrl, the extra it
        // reads to request the file.
        assertEquals(fragment.episodeData.getVideos().get(count - 1).getUrl(), video.getStringExtra("embedUrl"));
    }

    @Test
    public void premiumGateStaysShut() throws Exception {
        LatestEpisodesFragment fragment = launch();
        Dialog sheet = openSheet(fragment);
        sheet.findViewById(R.id.download).performClick();
        sheet.findViewById(R.id.links).performClick();
        idle();
        // assertSame shows that no new dialog replaced the sheet; with no toast and no started
        // activity as well, neither tap had any visible effect.
        assertSame(sheet, ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void downloadReplyWithoutFileOrAfterLeavingIsDropped() throws Exception {
        LatestEpisodesFragment fragment = launch();
        AnimeDownloadCallback callback = new AnimeDownloadCallback(fragment);
        Call<DashFile> call = LatestEpisodesFragment.apiService.getDashFile("");
        // First case: a 404 with an empty body, which carries no file.
        callback.onResponse(call, Response.error(404, ResponseBody.create(null, "")));
        // commitNow removes the fragment at once, so the next reply reaches a fragment that is no
        // longer attached.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        callback.onResponse(call, Response.success(new DashFile("episode.mp4")));
        // Neither reply may show a toast; the success that arrives after removal must be ignored.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void latestAnimesTapStartsDetailsForTheTappedId() throws Exception {
        launch();
        ((ViewPager) activity.findViewById(R.id.main_tab_viewPager)).setCurrentItem(1);
        LatestAnimesFragment fragment = find(activity.getSupportFragmentManager(), LatestAnimesFragment.class);
        waitFor(() -> fragment.adapter != null);
        Category tapped = fragment.categories.get(1);
        row(fragment.recyclerView, 1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(tapped.getId(), details.getIntExtra("animeId", -1));
        // The poster URL is checked by its ending only, so for id 42 any base that ends in
        // /uploads/portadas/42.jpg passes.
        assertTrue(details.getStringExtra("animePosterUrl").endsWith("/uploads/portadas/" + tapped.getId() + ".jpg"));
    }

    private Dialog openSheet(LatestEpisodesFragment fragment) throws Exception {
        row(fragment.recyclerView, 0).performLongClick();
        // The sheet need not be showing as soon as the long press returns, so this checks
        // repeatedly until the latest dialog is a BottomSheetDialog that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        // Confirms the sheet belongs to the pressed row: the fragment's episode id equals row 0's
        // episode_id.
        assertEquals(fragment.latestEpisodes.get(0).getEpisode_id(), fragment.episodeData.getId());
        return ShadowDialog.getLatestDialog();
    }

    private static android.view.View row(RecyclerView list, int position) throws Exception {
        // A holder exists only after layout has bound that position, so this waits for it before
        // reading itemView.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // Searches depth-first: a fragment that doesn't match has its child manager searched
            // before the next sibling; the result is null when nothing matches.
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Stops early once the condition holds; after 200 rounds, about 10 seconds, the final
        // assert fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
