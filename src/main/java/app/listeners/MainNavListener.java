/*
 * Each selection builds a fresh fragment instance, so this class carries no state over from the
 * tab shown before; the swap is a single replace transaction with no back-stack entry.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.anime.links.HomeFragment;
import app.anime.list.ListTabsFragment;
import app.genres.dialog.DirectoryFragment;
import app.ui.emission.EmissionFragment;

/**
 * Shows the fragment of the chosen bottom item in the main activity's container.
 */
public final class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity mainActivity;

    public MainNavListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Schedule, directory and lists ids pick their own fragments; any other id falls back to
        // HomeFragment.
        Fragment fragment = id == R.id.navigation_schedule ? new EmissionFragment()
                : id == R.id.navigation_directory ? new DirectoryFragment()
                : id == R.id.navigation_lists ? new ListTabsFragment() : new HomeFragment();
        mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
        // Returning true tells the navigation view to show the tapped item as selected.
        return true;
    }
}
