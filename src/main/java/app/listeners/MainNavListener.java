package app.listeners;

import com.tordavel.tioanime3.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main activity only. This class declares no method of its own.
 */
public final class MainNavListener implements BottomNavigationView.b {
    public final MainActivity mainActivity;

    public MainNavListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
