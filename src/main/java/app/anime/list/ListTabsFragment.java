/*
 * Hosts three AnimeListFragment instances as tabs in a ViewPager linked to a TabLayout, each told
 * which list to load through its "listType" argument. TabsAdapter keeps fragments and titles in
 * two parallel lists filled by addFragment, so tab order is the order of the addFragment calls:
 * favorites, finishes, pendings.
 */
package app.anime.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tordavel.tioanime3.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ListTabsFragment extends Fragment {
    /**
     * Created once per ListTabsFragment, so a recreated view reuses the same three child fragments
     * with their arguments.
     */
    private final Fragment
            favoritesFragment = new AnimeListFragment(),
            pendingsFragment = new AnimeListFragment(),
            finishesFragment = new AnimeListFragment();

    private final Bundle
            favoritesArgs = new Bundle(),
            pendingsArgs = new Bundle(),
            finishesArgs = new Bundle();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_list, container, false);
        final ViewPager viewPager = root.findViewById(R.id.list_tab_viewPager);
        // One page on each side of the current tab is kept alive, so neighbouring lists stay
        // loaded while swiping.
        viewPager.setOffscreenPageLimit(1);
        // The child fragment manager makes the pages children of this fragment.
        final TabsAdapter tabsAdapter = new TabsAdapter(getChildFragmentManager());
        // Arguments are set before the adapter can create the page, because AnimeListFragment
        // reads them in its onCreate.
        favoritesArgs.putString("listType", "favorites");
        favoritesFragment.setArguments(favoritesArgs);
        tabsAdapter.addFragment(favoritesFragment, getString(R.string.title_fav));
        finishesArgs.putString("listType", "finishes");
        finishesFragment.setArguments(finishesArgs);
        tabsAdapter.addFragment(finishesFragment, getString(R.string.finisheds));
        pendingsArgs.putString("listType", "pendings");
        pendingsFragment.setArguments(pendingsArgs);
        tabsAdapter.addFragment(pendingsFragment, getString(R.string.pendings));
        viewPager.setAdapter(tabsAdapter);
        final TabLayout tabLayout = root.findViewById(R.id.list_tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        return root;
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab reaches the resumed state
     * and the others stop at started.
     */
    public static final class TabsAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsAdapter(final FragmentManager fm) {
            super(Objects.requireNonNull(fm), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Titles share indexes with the fragments list, so position must be below getCount.
            return titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        /**
         * Adding both entries together keeps the two lists the same length and aligned by index.
         */
        public void addFragment(final Fragment fragment, final String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
