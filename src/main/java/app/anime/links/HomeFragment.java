/*
 * Builds the home screen: it inflates a layout holding a tab strip and a pager, fills a pager
 * adapter with two pages, new episodes and latest animes, and links the tabs to the pager so each
 * tab shows its page's title. Pages are added in order, so page 0 is LatestEpisodesFragment and
 * page 1 is LatestAnimesFragment.
 */
package app.anime.links;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tordavel.tioanime3.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import l.p.b.e;

public final class HomeFragment extends Fragment {

    /**
     * fragments and titles are parallel lists. Every page must append to both, or getPageTitle(i) and
     * getItem(i) stop matching the count from getCount().
     */
    public static final class HomePagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public HomePagerAdapter(FragmentManager fragmentManager) {
            // Only the visible page is moved to the resumed state; the other page stays at most
            // started.
            super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        e.e(layoutInflater, "inflater");
        View root = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        View findViewById = root.findViewById(R.id.main_tab_viewPager);
        e.d(findViewById, "root.findViewById(R.id.main_tab_viewPager)");
        ViewPager viewPager = (ViewPager) findViewById;
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        LatestEpisodesFragment animeFragment = new LatestEpisodesFragment();
        String newEpisodesTitle = getString(R.string.new_episodes);
        e.e(animeFragment, "fragment");
        homePagerAdapter.fragments.add(animeFragment);
        homePagerAdapter.titles.add(newEpisodesTitle);
        LatestAnimesFragment latestAnimesFragment = new LatestAnimesFragment();
        String latestAnimesTitle = getString(R.string.latest_animes);
        e.e(latestAnimesFragment, "fragment");
        homePagerAdapter.fragments.add(latestAnimesFragment);
        homePagerAdapter.titles.add(latestAnimesTitle);
        // The adapter is filled before it is attached, since the pager reads getCount() from the
        // fragments list at that point.
        viewPager.setAdapter(homePagerAdapter);
        View findViewById2 = root.findViewById(R.id.main_tab_layout);
        e.d(findViewById2, "root.findViewById(R.id.main_tab_layout)");
        ((TabLayout) findViewById2).setupWithViewPager(viewPager);
        return root;
    }
}
