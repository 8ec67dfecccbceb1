/*
 * Logout handler for the settings screen: it prepares a LoginActivity intent marked as not logged
 * in, clears the stored login fields through SharedPrefsHelper, starts the login screen, finishes
 * the settings activity and ends the process. Any throwable raised along the way leaves unchanged
 * through sneakyThrow.
 */
package app.listeners;

import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import app.network.cache.PrefsInitException;
import app.network.cache.SharedPrefsHelper;

import com.tordavel.tioanime3.activity.LoginActivity;
import com.tordavel.tioanime3.activity.SettingsActivity;

import l.p.b.e;

public final class LogoutPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public LogoutPreferenceListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            SettingsActivity.SettingsFragment fragment = this.settingsFragment;
            int i = SettingsActivity.SettingsFragment.DEFAULT_VALUE;
            e.e(fragment, "this$0");
            Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
            // The same false value is also written to the stored isUserLogged flag further down.
            intent.putExtra("isUserLogged", false);
            intent.addFlags(67108864);
            intent.addFlags(32768);
            // sharedPreferences is set again on every logout, so the exception below fires only if this
            // call yields null.
            SharedPrefsHelper.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
            // Lazily create the shared helper instance
            if (SharedPrefsHelper.instance == null) {
                if (SharedPrefsHelper.sharedPreferences == null) {
                    throw new PrefsInitException("SharedPreferencesHelpers must be initialized inside your application class by calling SharedPreferencesHelpers.init(getApplicationContext)");
                }
                synchronized (SharedPrefsHelper.class) {
                    // The second check inside the lock stops two threads that both saw null from
                    // each building a helper.
                    if (SharedPrefsHelper.instance == null) {
                        SharedPrefsHelper.instance = new SharedPrefsHelper();
                    }
                }
            }
            SharedPrefsHelper helper = SharedPrefsHelper.instance;
            e.c(helper);
            // Five keys are removed while the logged-in flag is set to false rather than removed,
            // so a later read finds an explicit false.
            helper.remove("userEmail");
            helper.remove("userPassword");
            helper.remove("userId");
            helper.remove("username");
            helper.remove("rememberMe");
            helper.putBoolean("isUserLogged", false);
            // The stored login state is changed before the login screen is started and the
            // settings activity finishes.
            fragment.requireActivity().startActivity(intent);
            fragment.requireActivity().finish();
            // Runtime.exit either ends the JVM or throws, so the return true after it is not
            // reached.
            Runtime.getRuntime().exit(0);
            return true;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw keyword only satisfies the compiler; the
            // caught object leaves as it is, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
