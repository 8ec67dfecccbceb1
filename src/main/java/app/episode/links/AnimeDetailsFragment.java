/*
 * Shows an anime's details as two swipeable tabs, an info page and an episodes page, each a child
 * fragment created in the constructor. onCreate copies the id, type, title and poster URL out of
 * this fragment's arguments into one Bundle and gives that same Bundle to both children.
 * onCreateView then inflates the layout, fills a TabAdapter with the children and their titles,
 * sets it on the ViewPager and binds the TabLayout to that pager. The Fragment lifecycle runs
 * onCreate before onCreateView, so the children hold their arguments before the pager first shows
 * them.
 */
package app.episode.links;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AnimeDetailsFragment extends Fragment
{

    /**
     * Created once per instance, so the same child objects are reused each time the view is
     * rebuilt.
     */
    public final Fragment infoFragment;
    public final Fragment episodesFragment;
    // Arguments shared by both tab fragments
    public final Bundle tabArguments;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle idArgs = this.getArguments();
        // Each value falls back when the arguments or the key are absent: the id and type become
        // 0, the title becomes an empty string and the poster URL stays null.
        final int animeId = (idArgs != null) ? idArgs.getInt("animeId", 0) : 0;
        Bundle typeArgs = this.getArguments();
        final int animeTypeInt = (typeArgs != null) ? typeArgs.getInt("animeTypeInt", 0) : 0;
        Bundle titleArgs = this.getArguments();
        String posterUrl = null;
        String title = (titleArgs != null) ? titleArgs.getString("animeTitle") : null;
        if (title == null) {
            title = "";
        }
        final String animeTitle = title;
        final Bundle posterArgs = this.getArguments();
        if (posterArgs != null) {
            posterUrl = posterArgs.getString("animePosterUrl");
        }
        // Both children receive this one Bundle instance, so they read identical values.
        this.tabArguments.putInt("animeId", animeId);
        this.tabArguments.putInt("animeTypeInt", animeTypeInt);
        this.tabArguments.putString("animeTitle", animeTitle);
        this.tabArguments.putString("animePosterUrl", posterUrl);
        this.infoFragment.setArguments(this.tabArguments);
        this.episodesFragment.setArguments(this.tabArguments);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        l.p.b.e.e((Object)layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(com.tordavel.tioanime3.R.layout.fragment_details, viewGroup, false);
        final View viewById = inflate.findViewById(com.tordavel.tioanime3.R.id.details_tab_viewPager);
        l.p.b.e.d(viewById, "root.findViewById(R.id.details_tab_viewPager)");
        final ViewPager viewPager = (ViewPager)viewById;
        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        final AnimeDetailsFragment.TabAdapter tabAdapter = new AnimeDetailsFragment.TabAdapter(this.getChildFragmentManager());
        final String infoTitle = this.getString(com.tordavel.tioanime3.R.string.info);
        // Fragments and titles are added in pairs so that index n in both lists describes the same
        // tab: 0 is info and 1 is episodes.
        tabAdapter.fragments.add(this.infoFragment);
        tabAdapter.titles.add(infoTitle);
        final String episodesTitle = this.getString(com.tordavel.tioanime3.R.string.episodes);
        tabAdapter.fragments.add(this.episodesFragment);
        tabAdapter.titles.add(episodesTitle);
        viewPager.setAdapter(tabAdapter);
        final View viewById2 = inflate.findViewById(com.tordavel.tioanime3.R.id.details_tab_layout);
        l.p.b.e.d(viewById2, "root.findViewById(R.id.details_tab_layout)");
        ((TabLayout)viewById2).setupWithViewPager(viewPager);
        return inflate;
    }

    /**
     * Backs the pager with two parallel lists that callers fill directly. The lists must stay the
     * same length, because getPageTitle indexes titles with positions counted from the fragment
     * list.
     */
    public static final class TabAdapter extends FragmentPagerAdapter
    {
        public final List<Fragment> fragments;
        public final List<String> titles;

        @Override
        public Fragment getItem(final int n) {
            final Fragment fragment = this.fragments.get(n);
            l.p.b.e.c((Object)fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int n) {
            return this.titles.get(n);
        }

        public TabAdapter(final FragmentManager fragmentManager) {
            // requireNonNull throws at construction on a null manager. The behavior flag lets only
            // the visible tab reach the resumed state.
            super(Objects.requireNonNull(fragmentManager), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = new ArrayList<Fragment>();
            this.titles = new ArrayList<String>();
        }
    }

    public AnimeDetailsFragment() {
        this.infoFragment = new DetailsFragment();
        this.episodesFragment = new EpisodesFragment();
        this.tabArguments = new Bundle();
    }
}
