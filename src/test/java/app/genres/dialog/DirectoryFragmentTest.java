/*
 * Checks the directory screen's four type tabs and the filter sheet of its TV tab against
 * ApiStandIn. show adds a fresh DirectoryFragment before each test and keeps its TV tab. next
 * waits until a tab's RecyclerView holds a different adapter object than the one passed in, then
 * returns the ids in that CategoryAdapter as a set, so order is ignored. filterDrama2023 opens and
 * fills the sheet; each filter test then presses one button and waits for the adapter to be
 * replaced.
 */
package app.genres.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.standin.ApiStandIn;
import app.ui.list.CategoryAdapter;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.Category;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DirectoryFragmentTest {
    /**
     * Ids the TV tab must list with no filter on; both the type test and the clear test compare
     * against this set.
     */
    private static final Set<Integer> TV = set(1, 2, 3, 4, 5, 6, 9, 14);

    private DirectoryFragment directory;
    private GenresFragment tv;

    @BeforeClass
    public static void server() throws Exception {
        ApiStandIn.start();
    }

    @Before
    public void show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        directory = new DirectoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, directory).commitNow();
        // Idles once after the commit, before tvFragment is read and cast.
        ShadowLooper.idleMainLooper();
        tv = (GenresFragment) directory.tvFragment;
    }

    private static Set<Integer> set(Integer... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    private static RecyclerView.Adapter<?> adapter(GenresFragment tab) {
        return ((RecyclerView) tab.requireView().findViewById(R.id.recyclerview_genres)).getAdapter();
    }

    private static Set<Integer> next(GenresFragment tab, RecyclerView.Adapter<?> shown) throws InterruptedException {
        // Passing null waits for the first adapter, and passing the current one waits for its
        // replacement. After 200 rounds of 50 ms the cast below runs on whatever is there, so a
        // tab that never loads fails rather than hangs.
        for (int i = 0; i < 200 && adapter(tab) == shown; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return ((CategoryAdapter) adapter(tab)).categories.stream().map(Category::getId).collect(Collectors.toSet());
    }

    // drama, from 2023 to 2023
    private Dialog filterDrama2023() throws InterruptedException {
        // Waits for the first list, so the filter button acts on a loaded tab.
        next(tv, null);
        tv.requireView().findViewById(R.id.filter_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.genres_button).performClick();
        ShadowLooper.idleMainLooper();
        // Position and id are both 3, the entry taken as drama.
        tv.genresDialog.getListView().performItemClick(null, 3, 3);
        tv.genresDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) sheet.findViewById(R.id.year_start_input)).setText("2023");
        ((TextView) sheet.findViewById(R.id.year_end_input)).setText("2023");
        return sheet;
    }

    @Test
    public void eachTabListsOnlyItsType() throws Exception {
        ViewPager pager = directory.requireView().findViewById(R.id.directory_tab_viewPager);
        Fragment[] tabs = {tv, directory.movieFragment, directory.ovaFragment, directory.specialFragment};
        // Expected id sets by tab position: TV, movie, OVA, special. The sets do not overlap, so a
        // tab showing another type's entries fails.
        Object[] types = {TV, set(10, 11), set(7, 12), set(8, 13)};
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i);
            ShadowLooper.idleMainLooper();
            assertEquals(types[i], next((GenresFragment) tabs[i], null));
        }
    }

    @Test
    public void genreAndYearsListOnlyTheMatches() throws Exception {
        Dialog sheet = filterDrama2023();
        // Kept so that next waits for the adapter that replaces this one, not for the one already
        // shown.
        RecyclerView.Adapter<?> shown = adapter(tv);
        sheet.findViewById(R.id.apply_button).performClick();
        // Of the TV ids, only 3 and 5 match drama in 2023.
        assertEquals(set(3, 5), next(tv, shown));
    }

    @Test
    public void clearingYearsAndGenresListsTheWholeTypeAgain() throws Exception {
        Dialog sheet = filterDrama2023();
        RecyclerView.Adapter<?> shown = adapter(tv);
        sheet.findViewById(R.id.clear_button).performClick();
        assertEquals(TV, next(tv, shown));
        // Clearing must also reset the selection: no saved genres, item 3 unchecked in the dialog,
        // and an empty start year.
        assertTrue(tv.selectedGenres.isEmpty());
        assertFalse(tv.genresDialog.getListView().isItemChecked(3));
        assertEquals("", ((TextView) sheet.findViewById(R.id.year_start_input)).getText().toString());
    }
}
