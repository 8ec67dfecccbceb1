package app.anime.links;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tordavel.tioanime3.R;
import com.google.android.material.tabs.TabLayout;

import h.n.c.b0;
import h.n.c.g0;
import h.n.c.m_2;

import java.util.ArrayList;
import java.util.List;

import l.p.b.e;

public final class HomeFragment extends m_2 {

    /**
     * fragments and titles are parallel lists. Every page must append to both, or d(i) and k(i)
     * stop matching the count from c().
     */
    public static final class HomePagerAdapter extends g0 {
        public final List<m_2> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public HomePagerAdapter(b0 b0Var) {
            super(b0Var, 1);
        }

        @Override
        public int c() {
            return this.fragments.size();
        }

        @Override
        public CharSequence d(int i) {
            return this.titles.get(i);
        }

        @Override
        public m_2 k(int i) {
            return this.fragments.get(i);
        }
    }

    @Override
    public View U(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        e.e(layoutInflater, "inflater");
        View root = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        View findViewById = root.findViewById(R.id.main_tab_viewPager);
        e.d(findViewById, "root.findViewById(R.id.main_tab_viewPager)");
        ViewPager viewPager = (ViewPager) findViewById;
        // A new adapter and new child fragments are created each time this view is inflated.
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(m());
        LatestEpisodesFragment animeFragment = new LatestEpisodesFragment();
        String newEpisodesTitle = F(R.string.new_episodes);
        e.e(animeFragment, "fragment");
        // Tab order follows insertion order: new episodes first, then latest animes.
        homePagerAdapter.fragments.add(animeFragment);
        homePagerAdapter.titles.add(newEpisodesTitle);
        LatestAnimesFragment latestAnimesFragment = new LatestAnimesFragment();
        String latestAnimesTitle = F(R.string.latest_animes);
        e.e(latestAnimesFragment, "fragment");
        homePagerAdapter.fragments.add(latestAnimesFragment);
        homePagerAdapter.titles.add(latestAnimesTitle);
        viewPager.setAdapter(homePagerAdapter);
        View findViewById2 = root.findViewById(R.id.main_tab_layout);
        e.d(findViewById2, "root.findViewById(R.id.main_tab_layout)");
        ((TabLayout) findViewById2).setupWithViewPager(viewPager);
        return root;
    }
}
