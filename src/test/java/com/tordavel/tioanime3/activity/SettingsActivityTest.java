/*
 * Robolectric tests of SettingsActivity. Before each test a signed-in user (flag, id 1 and email)
 * is written to the default shared preferences, and then the activity is built. pref() finds a
 * preference by key in the fragment held in R.id.settings. Tests click preferences and inspect the
 * started intents, the stored values or whether the activity is finishing. The logout test
 * installs a security manager that turns System.exit into an exception, so the test process
 * survives the exit that logout reaches.
 */
package com.tordavel.tioanime3.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import app.network.cache.SharedPrefsHelper;

import com.tordavel.tioanime3.R;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The same default preferences the activity reads, so values written here are what it sees and
     * what it changes can be checked here.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private SettingsActivity activity;

    @Before
    public void launch() {
        prefs.edit().putBoolean("isUserLogged", true).putInt("userId", 1).putString("userEmail", "lector@example.com").commit();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private Preference pref(String key) {
        return ((PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings)).findPreference(key);
    }

    @Test
    public void listsTheVersionAndTheStoredUsername() {
        // Only the suffix is checked, so any text may come before the version.
        assertTrue(pref("about").getSummary().toString().endsWith(" 3.1.2"));
        assertEquals("lector@example.com", pref("username").getTitle().toString());
    }

    @Test
    public void feedbackDiscordPasswordAndRateUsStartTheirIntents() {
        String view = Intent.ACTION_VIEW;
        // Each row holds a preference key, the intent action it must start, and a prefix of the
        // intent's data. The rate_us prefix includes the running package name, so it matches
        // whichever package the test builds.
        String[][] cases = {{"feedback", Intent.ACTION_SENDTO, "mailto:"}, {"discord", view, "https://discord.gg/"},
                {"change_password", view, "https://"}, {"rate_us", view, "market://details?id=" + activity.getPackageName()}};
        for (String[] c : cases) {
            pref(c[0]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass of the
            // loop sees only the intent its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(c[1], intent.getAction());
            // The key is the assertion message, so a failure names the row.
            assertTrue(c[0], intent.getDataString().startsWith(c[2]));
        }
    }

    @Test
    public void eachSwitchIsStoredInTheHelper() {
        SharedPreferences helperStore = activity.getSharedPreferences("helper", 0);
        // SharedPrefsHelper.sharedPreferences is static, so this assignment also outlives this
        // test.
        SharedPrefsHelper.sharedPreferences = helperStore;
        for (String key : new String[]{"useExternalPlayer", "searchUpdates"}) {
            // The state is read before each click. Passing it as the default to getBoolean makes a
            // key that was never written read as unchanged and fail; for example, before=false
            // expects true to be stored.
            boolean before = ((TwoStatePreference) pref(key)).isChecked();
            pref(key).performClick();
            // Lets the work posted by the click run before the store is read.
            ShadowLooper.idleMainLooper();
            assertEquals(key, !before, helperStore.getBoolean(key, before));
        }
    }

    @Test
    public void logoutRemovesTheUserAndStartsSignInBeforeTheExit() {
        // checkPermission allows everything, including the setSecurityManager(null) call in
        // finally. checkExit throws, so System.exit leaves through a SecurityException instead of
        // ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            pref("logout").performClick();
            // Reached only if the click returned without calling System.exit.
            fail("the process should have ended");
        } catch (SecurityException expected) {
        } finally {
            // Removed in finally, so later tests run without the exit guard even when this test
            // fails.
            System.setSecurityManager(null);
        }
        // These checks run after the exit attempt, so they prove the user id and flag were cleared
        // before exiting. The default true means a missing flag fails.
        assertFalse(prefs.contains("userId"));
        assertFalse(prefs.getBoolean("isUserLogged", true));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The started LoginActivity must carry isUserLogged as false; the default true makes a
        // missing extra fail.
        assertFalse(login.getBooleanExtra("isUserLogged", true));
    }

    @Test
    public void toolbarBackFinishes() {
        // android.R.id.home is the toolbar's up item.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
