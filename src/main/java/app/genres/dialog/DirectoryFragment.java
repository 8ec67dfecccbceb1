/*
 * Builds a four-tab pager of category lists. onCreateView gives each of four GenresFragment
 * instances a Bundle whose "fragmentType" key names its category (tv, movie, ova, special). It
 * registers each one with a DirectoryPagerAdapter under a localized title, then links the
 * TabLayout to the ViewPager so the tabs show those titles. The adapter keeps fragments and titles
 * in two parallel lists, so the order of addFragment calls is the tab order.
 */
package app.genres.dialog;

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
import java.util.Objects;

import l.p.b.e;

public final class DirectoryFragment extends Fragment {
    /**
     * Each page fragment and its argument Bundle is created once with this DirectoryFragment and
     * reused by every later onCreateView call.
     */
    public final Fragment tvFragment = new GenresFragment();

    public final Fragment movieFragment = new GenresFragment();

    public final Fragment ovaFragment = new GenresFragment();

    public final Fragment specialFragment = new GenresFragment();

    public final Bundle tvArgs = new Bundle();

    public final Bundle movieArgs = new Bundle();

    public final Bundle ovaArgs = new Bundle();

    public final Bundle specialArgs = new Bundle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e.e(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_directory, container, false);
        View view = root.findViewById(R.id.directory_tab_viewPager);
        e.d(view, "root.findViewById(R.id.directory_tab_viewPager)");
        ViewPager viewPager = (ViewPager)view;
        // Keeps one page on each side of the visible one, so swiping to a neighbouring tab does
        // not rebuild it.
        viewPager.setOffscreenPageLimit(1);
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the hosting activity.
        DirectoryFragment.DirectoryPagerAdapter adapter = new DirectoryFragment.DirectoryPagerAdapter(getChildFragmentManager());
        // Arguments are attached before the adapter is handed to the pager, so each page carries
        // its type before the pager first adds it.
        tvArgs.putString("fragmentType", "tv");
        tvFragment.setArguments(tvArgs);
        adapter.addFragment(tvFragment, getString(R.string.tv));
        movieArgs.putString("fragmentType", "movie");
        movieFragment.setArguments(movieArgs);
        adapter.addFragment(movieFragment, getString(R.string.movie));
        ovaArgs.putString("fragmentType", "ova");
        ovaFragment.setArguments(ovaArgs);
        adapter.addFragment(ovaFragment, getString(R.string.ova));
        specialArgs.putString("fragmentType", "special");
        specialFragment.setArguments(specialArgs);
        adapter.addFragment(specialFragment, getString(R.string.special));
        // setAdapter must come before setupWithViewPager so the tabs are built from the adapter's
        // four titles, tv first and special last.
        viewPager.setAdapter(adapter);
        View tabView = root.findViewById(R.id.directory_tab_layout);
        e.d(tabView, "root.findViewById(R.id.directory_tab_layout)");
        ((TabLayout)tabView).setupWithViewPager(viewPager);
        return root;
    }

    /**
     * Index i of titles labels the fragment at index i of fragments; only addFragment grows them,
     * and it grows both together.
     */
    public static final class DirectoryPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();

        public final List<String> titles = new ArrayList<>();

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws IndexOutOfBoundsException for a position at or past getCount; that cannot
            // happen while both lists stay the same length.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Appends to both lists in step so they stay aligned; a null title is stored as is and
         * returned as the page title.
         */
        public final void addFragment(Fragment fragment, String title) {
            e.e(fragment, "fragment");
            fragments.add(fragment);
            titles.add(title);
        }

        public DirectoryPagerAdapter(FragmentManager fragmentManager) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page in view reaches the resumed
            // state; offscreen pages stop at started.
            super(Objects.requireNonNull(fragmentManager), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
    }
}
