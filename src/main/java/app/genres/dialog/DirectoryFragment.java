package app.genres.dialog;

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
import java.util.Objects;

import l.p.b.e;

/**
 * Hosts four tabs, each a separate GenresFragment told its kind through the "fragmentType"
 * argument: tv, movie, ova and special.
 */
public final class DirectoryFragment extends m_2 {
    public final m_2 tvFragment = new GenresFragment();

    public final m_2 movieFragment = new GenresFragment();

    public final m_2 ovaFragment = new GenresFragment();

    public final m_2 specialFragment = new GenresFragment();

    public final Bundle tvArgs = new Bundle();

    public final Bundle movieArgs = new Bundle();

    public final Bundle ovaArgs = new Bundle();

    public final Bundle specialArgs = new Bundle();

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e.e(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_directory, container, false);
        View view = root.findViewById(R.id.directory_tab_viewPager);
        e.d(view, "root.findViewById(R.id.directory_tab_viewPager)");
        ViewPager viewPager = (ViewPager)view;
        // Keeps one page on each side of the current one alive, so with four tabs at most three
        // pages are held at once.
        viewPager.setOffscreenPageLimit(1);
        DirectoryFragment.DirectoryPagerAdapter adapter = new DirectoryFragment.DirectoryPagerAdapter(m());
        // Tabs appear in the order they are added here. Each title is added with its page, so the
        // page and title lists stay index-aligned.
        tvArgs.putString("fragmentType", "tv");
        tvFragment.x0(tvArgs);
        adapter.addFragment(tvFragment, F(R.string.tv));
        movieArgs.putString("fragmentType", "movie");
        movieFragment.x0(movieArgs);
        adapter.addFragment(movieFragment, F(R.string.movie));
        ovaArgs.putString("fragmentType", "ova");
        ovaFragment.x0(ovaArgs);
        adapter.addFragment(ovaFragment, F(R.string.ova));
        specialArgs.putString("fragmentType", "special");
        specialFragment.x0(specialArgs);
        adapter.addFragment(specialFragment, F(R.string.special));
        // The adapter is set only after all four pages are added, and the tab bar is linked to the
        // pager only after that.
        viewPager.setAdapter(adapter);
        View tabView = root.findViewById(R.id.directory_tab_layout);
        e.d(tabView, "root.findViewById(R.id.directory_tab_layout)");
        ((TabLayout)tabView).setupWithViewPager(viewPager);
        return root;
    }

    /**
     * Pages and titles live in two parallel lists. addFragment is the only writer and appends to
     * both, so one index always names a page and its title.
     */
    public static final class DirectoryPagerAdapter extends g0 {
        public final List<m_2> fragments = new ArrayList<>();

        public final List<String> titles = new ArrayList<>();

        @Override
        public int c() {
            return fragments.size();
        }

        @Override
        public CharSequence d(int position) {
            // position must be below the number of added pages, or get throws.
            return titles.get(position);
        }

        @Override
        public m_2 k(int position) {
            return fragments.get(position);
        }

        public final void addFragment(m_2 fragment, String title) {
            e.e(fragment, "fragment");
            fragments.add(fragment);
            titles.add(title);
        }

        public DirectoryPagerAdapter(b0 fragmentManager) {
            super(Objects.requireNonNull(fragmentManager), 1);
        }
    }
}
