/*
 * Exercises the three-tab list screen and the favorites list fragment against ApiStandIn, signed
 * in as user 1 through the default shared preferences. Each test adds a fragment to a bare
 * AppCompatActivity. It then idles the main looper and sleeps in rounds of 50 ms, up to 200
 * rounds, until the RecyclerView shows the expected ids. list reaches into the ViewPager's child
 * fragments by their switcher tag, and ids reads the ids out of MyListAdapter, so every check
 * compares plain lists of integers.
 */
package app.anime.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.network.cache.SharedPrefsHelper;
import app.standin.ApiStandIn;
import app.ui.list.MyListAdapter;
import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.ui.details.DetailsActivity;
import com.tordavel.tioanime3.model.MyList;

import n.e0;
import q.b0;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListTabsFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiStandIn.start();
    }

    /**
     * Looks a tab's page up by the tag a ViewPager fragment adapter gives its pages:
     * "android:switcher:", the pager id and the position. It only finds a page that already
     * exists, so the tab must be made current and the looper idled first.
     */
    private static RecyclerView list(ListTabsFragment tabs, int tab) {
        return tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.list_tab_viewPager + ":" + tab)
                .requireView().findViewById(R.id.recyclerview_favorites);
    }

    /**
     * Returns null, not an empty list, while the RecyclerView has no adapter yet, so a polling
     * loop that compares against the expected list keeps waiting instead of failing.
     */
    private static List<Integer> ids(RecyclerView list) {
        MyListAdapter adapter = (MyListAdapter) list.getAdapter();
        return adapter == null ? null : adapter.getMyList().stream().map(MyList::getId).collect(Collectors.toList());
    }

    @Test
    public void eachTabListsTheUsersEntriesPageByPageAndOpensDetails() throws Exception {
        // commit rather than apply, so the signed-in flag and user id are written before the
        // fragment is built and reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isUserLogged", true).putInt("userId", 1).commit();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListTabsFragment tabs = new ListTabsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        ViewPager pager = tabs.requireView().findViewById(R.id.list_tab_viewPager);
        // Expected ids per tab position: favorites, finished, pending; keys and rows are indexed
        // the same way.
        List<List<Integer>> lists = Arrays.asList(Arrays.asList(2, 3, 4, 5, 10), Arrays.asList(1, 14), Arrays.asList(6));
        String[] keys = {"favAnimesIds", "finishedAnimesIds", "pendingsAnimesIds"};
        int[] rows = {R.layout.list_item_anime_favorite, R.layout.list_item_anime_finished, R.layout.list_item_anime_pending};
        // favorites last, for the tap: the tap's scene transition pauses the activity's layout
        for (int tab = 2; tab >= 0; tab--) {
            // false skips the page animation, so one idle is enough before the page is looked up.
            pager.setCurrentItem(tab, false);
            ShadowLooper.idleMainLooper();
            RecyclerView list = list(tabs, tab);
            List<Integer> entries = lists.get(tab);
            // Up to 200 rounds of 50 ms, about ten seconds, for all pages to arrive; the loop ends
            // as soon as the ids match, and the assert below is what fails if they never do.
            for (int i = 0; i < 200 && !entries.equals(ids(list)); i++) {
                // a frame's time passes too, so new pages are laid out and their last row bound
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(entries, ids(list));
            assertEquals(rows[tab], ((MyListAdapter) list.getAdapter()).layoutId);
            // The ids saved for the tab must be a non-empty prefix of what is shown: with
            // favorites [2, 3, 4, 5, 10], a saved list of two entries must be [2, 3].
            List<Integer> saved = SharedPrefsHelper.getInstance().getList(keys[tab], Integer.class);
            assertFalse(saved.isEmpty());
            assertEquals(entries.subList(0, saved.size()), saved);
        }
        // Position 4 of the favorites list holds id 10, so the DetailsActivity intent must carry
        // animeId 10.
        list(tabs, 0).findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(10, details.getIntExtra("animeId", 0));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isUserLogged", true).putInt("userId", 1).commit();
        // the app's client, but the first request for page 2 meets a brief network error
        AtomicBoolean failed = new AtomicBoolean();
        e0.a client = new e0.a();
        client.c_3.add(chain -> {
            // Fails only the first request whose page query parameter is "2"; compareAndSet flips
            // the flag once, so the later request for the same page goes through.
            if ("2".equals(chain.request().url().queryParameter("page")) && failed.compareAndSet(false, true)) {
                throw new IOException("network down");
            }
            return chain.proceed(chain.request());
        });
        b0.b retrofit = new b0.b();
        // Reuses the base URL found on MyApplication.getRetrofit().real, so the requests still go
        // to the same server.
        retrofit.a(MyApplication.getRetrofit().real.baseUrl().toString());
        retrofit.d.add(GsonConverterFactory.create());
        retrofit.c(new e0(client));
        // Done before the fragment is added, so requests made from then on can meet the failing
        // lambda.
        MyApplication.retrofit = retrofit.b();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AnimeListFragment favorites = new AnimeListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("listType", "favorites");
        favorites.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, favorites).commitNow();
        RecyclerView list = favorites.requireView().findViewById(R.id.recyclerview_favorites);
        // Waits for a toast, taken here as the sign that the page-2 request failed; by then only
        // ids 2 and 3 are shown.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(failed.get());
        assertEquals(Arrays.asList(2, 3), ids(list));
        // the user comes back to the last row: the failed page is asked for, then the next
        list.getAdapter().notifyDataSetChanged();
        // The same full favorites list as in the first test must end up shown once the retried
        // page succeeds.
        List<Integer> entries = Arrays.asList(2, 3, 4, 5, 10);
        for (int i = 0; i < 200 && !entries.equals(ids(list)); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(entries, ids(list));
    }
}
