/*
 * Drives MainActivity and SearchActivity against ApiStandIn, started before each test. start
 * writes the signed-in flag and user 1 to the default preferences before building MainActivity, so
 * its start sees them. next reads the class of the activity just started. shown idles the looper
 * before looking up the fragment in main_container, so a posted fragment transaction has run. The
 * search test types a blank query, then a real one, and taps the first result.
 */
package com.tordavel.tioanime3.activity;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.anime.links.HomeFragment;
import app.anime.list.ListTabsFragment;
import app.genres.dialog.DirectoryFragment;
import app.standin.ApiStandIn;
import app.ui.emission.EmissionFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.ui.details.DetailsActivity;
import com.tordavel.tioanime3.model.Category;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen (start, bottom navigation, search button, menu) and search. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void startServer() {
        ApiStandIn.start();
    }

    /**
     * userId is written in both cases; only the flag differs.
     */
    private static MainActivity start(boolean signedIn) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isUserLogged", signedIn).putInt("userId", 1).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshStartLandsOnSignIn() {
        MainActivity activity = start(false);
        // Not signed in: the login screen is started and MainActivity finishes.
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInStartShowsHomeAndEachBottomItemItsFragment() {
        MainActivity activity = start(true);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabCount());
        BottomNavigationView navigation = activity.findViewById(R.id.main_navigation);
        // Parallel arrays pairing each bottom item with the fragment class it must place in
        // main_container; home comes last, so the loop also checks the way back.
        int[] items = {R.id.navigation_schedule, R.id.navigation_directory, R.id.navigation_lists, R.id.navigation_home};
        Class<?>[] fragments = {EmissionFragment.class, DirectoryFragment.class, ListTabsFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            assertEquals(fragments[i], shown(activity).getClass());
        }
    }

    @Test
    public void searchButtonAndMenuOpenTheirScreens() {
        MainActivity activity = start(true);
        // The SearchView's own button is found through appcompat's id, since it belongs to the
        // widget rather than to the app layout.
        activity.findViewById(androidx.appcompat.R.id.search_button).performClick();
        assertEquals(SearchActivity.class.getName(), next(activity));
        activity.findViewById(R.id.menu_button).performClick();
        // The menu button opens a dialog kept on the activity; its items are clicked on that same
        // dialog.
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.menu_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), next(activity));
        activity.dialog.findViewById(R.id.menu_downloads).performClick();
        assertEquals(OfflineActivity.class.getName(), next(activity));
    }

    @Test
    public void searchListsTheMatchesAndATapOpensDetails() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchView field = activity.findViewById(R.id.search_field);
        // A query of two spaces must list nothing; a fixed second of idling gives any request time
        // to answer before the check.
        field.setQuery("  ", true);
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(activity.results.isEmpty());
        field.setQuery("cazadores", true);
        for (int i = 0; i < 200 && activity.results.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertFalse(activity.results.isEmpty());
        // Each result's main title must contain the query, compared in lower case.
        for (Category category : activity.results) {
            assertTrue(category.getSource().getMain_title().toLowerCase().contains("cazadores"));
        }
        RecyclerView list = activity.findViewById(R.id.search_results);
        // Measured and laid out by hand, so that row 0 has a view holder to click.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        int id = activity.results.get(0).getId();
        assertEquals(id, details.getIntExtra("animeId", -1));
        // The poster URL ends with the anime id: for id 7 it would end in /uploads/portadas/7.jpg.
        assertTrue(details.getStringExtra("animePosterUrl").endsWith("/uploads/portadas/" + id + ".jpg"));
    }

    /**
     * Idles first, so the fragment transaction from a navigation change has run before the lookup.
     */
    private static Fragment shown(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
