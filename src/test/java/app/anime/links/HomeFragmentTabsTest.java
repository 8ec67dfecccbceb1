package app.anime.links;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import app.standin.ApiStandIn;

import com.google.android.material.tabs.TabLayout;
import com.tordavel.tioanime3.R;

import h.b.c.l_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;

/** Issue 3: a first-commit fragment on the m_2 shim, hosted by an l_2 activity. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTabsTest {
    @Test
    public void homeFragmentShowsItsTwoTabs() {
        ApiStandIn.start();
        ActivityController<l_2> controller = Robolectric.buildActivity(l_2.class);
        l_2 activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        HomeFragment home = new HomeFragment();
        new h.n.c.a(activity.n()).g(host.getId(), home).d();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = activity.findViewById(R.id.main_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.new_episodes), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.latest_animes), tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.main_tab_viewPager);
        assertTrue(((HomeFragment.HomePagerAdapter) pager.getAdapter()).fragments.get(0).isAdded());
    }
}
