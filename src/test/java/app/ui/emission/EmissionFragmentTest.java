/*
 * Checks that the schedule fragment sorts airing anime into seven weekday lists, opens details on
 * a tap and hides its warning. show adds a new EmissionFragment to a bare activity. The first test
 * waits on data loaded from ApiStandIn. The second calls latestAnimesCallback directly with a
 * hand-built response, so the sorting is checked without waiting on a request. The tests read the
 * fragment's package-visible day lists, adapters and views.
 */
package app.ui.emission;

import android.content.Intent;
import android.view.View;

import app.standin.ApiStandIn;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.ui.details.DetailsActivity;
import com.tordavel.tioanime3.model.Category;
import com.tordavel.tioanime3.model.CategorySource;
import com.tordavel.tioanime3.model.LatestAnimesResponse;
import com.tordavel.tioanime3.model.PageInfo;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Response;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmissionFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiStandIn.start();
    }

    private static EmissionFragment show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EmissionFragment fragment = new EmissionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static List<Integer> ids(List<Category> day) {
        return day.stream().map(Category::getId).collect(Collectors.toList());
    }

    @Test
    public void airingAnimesListedOnceUnderTheirStartWeekday() throws Exception {
        EmissionFragment fragment = show();
        // A non-null Sunday adapter is the test's sign that the day lists are filled; they are
        // read once it is set or after 200 rounds.
        for (int i = 0; i < 200 && fragment.emissionAdapterSunday == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(Arrays.asList(2), ids(fragment.mondayAnimes));
        assertEquals(Arrays.asList(3), ids(fragment.tuesdayAnimes));
        assertEquals(Arrays.asList(4), ids(fragment.wednesdayAnimes));
        assertEquals(Arrays.asList(5, 9), ids(fragment.thursdayAnimes)); // 9 has no start date
        assertEquals(Arrays.asList(6), ids(fragment.fridayAnimes));
        assertEquals(Arrays.asList(7), ids(fragment.saturdayAnimes));
        assertEquals(Arrays.asList(8), ids(fragment.sundayAnimes));
        // Idles once more so the Thursday list lays out its rows before position 1 is looked up.
        ShadowLooper.idleMainLooper();
        // Position 1 on Thursday holds id 9, so the details intent must carry animeId 9.
        fragment.recyclerViewThursday.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(9, details.getIntExtra("animeId", 0));
    }

    @Test
    public void sundayGoesLastAndMondayFirst() {
        EmissionFragment fragment = show();
        // The first entry's date falls on a Sunday. The Monday entry's date has a one-digit month,
        // so the sorting must read that form as well.
        Category sunday = new Category(901, new CategorySource("Domingo", 0, "2023-04-02", 1));
        Category monday = new Category(902, new CategorySource("Lunes", 0, "2023-4-03", 1));
        // A single page holding both entries, fed in on the test thread.
        fragment.latestAnimesCallback.onResponse(null, Response.success(
                new LatestAnimesResponse(Arrays.asList(sunday, monday), new PageInfo(1, 1, 20))));
        // Compared by entry, not by id, so the very objects passed in must land in the lists.
        assertEquals(Arrays.asList(sunday), fragment.sundayAnimes);
        assertEquals(Arrays.asList(monday), fragment.mondayAnimes);
    }

    @Test
    public void warningHidesOnTap() {
        // No wait is needed; the warning view exists as soon as the fragment is shown.
        View warning = show().requireView().findViewById(R.id.schedule_warning);
        warning.performClick();
        assertEquals(View.GONE, warning.getVisibility());
    }
}
