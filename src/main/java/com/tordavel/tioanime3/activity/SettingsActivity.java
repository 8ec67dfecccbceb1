/*
 * Shows the settings screen: a SettingsFragment built from main_preferences is placed in the
 * settings container under a toolbar whose up arrow acts as back. onCreate points
 * SharedPrefsHelper at the default preferences and creates the shared helper if none exists. It
 * then loads the stored userEmail into the static username that the fragment shows. While resumed,
 * the activity listens for preference changes and copies the useExternalPlayer and searchUpdates
 * values into the helper.
 */
package com.tordavel.tioanime3.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.tordavel.tioanime3.R;

import app.listeners.ChangePasswordPreferenceListener;
import app.listeners.DiscordPreferenceListener;
import app.listeners.EmailPreferenceListener;
import app.listeners.LogoutPreferenceListener;
import app.listeners.RateUsPreferenceListener;
import app.network.cache.PrefsInitException;
import app.network.cache.SharedPrefsHelper;

public final class SettingsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Static so that SettingsFragment can read it without a reference to the activity; holds the
     * stored userEmail, or an empty string when none is stored.
     */
    public static String username;

    /**
     * Default preferences of the application context; the change listener is registered on this
     * object in onResume and removed in onPause.
     */
    public SharedPreferences preferences;

    public SharedPrefsHelper sharedPrefsHelpers;

    @Override
    public void onCreate(final Bundle bundle) {
        try {
            final SettingsFragment settingsFragment = new SettingsFragment();
            super.onCreate(bundle);
            setContentView(R.layout.activity_settings);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // commit() only schedules the transaction, so the fragment builds its preferences
            // later, after this method has set username further down.
            transaction.replace(R.id.settings, settingsFragment);
            transaction.commit();
            setSupportActionBar((Toolbar) findViewById(R.id.setting_toolbar));
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            // Both this call and the one for SharedPrefsHelper below use the default preferences
            // name, which is the same for the application and activity contexts.
            final SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            l.p.b.e.d(defaultPreferences, "getDefaultSharedPreferences(applicationContext)");
            this.preferences = defaultPreferences;
            SharedPrefsHelper.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPrefsHelper helper = SharedPrefsHelper.instance;
            if (helper == null) {
                if (SharedPrefsHelper.sharedPreferences == null) {
                    throw new PrefsInitException("SharedPreferencesHelpers must be initialized inside your application class by calling SharedPreferencesHelpers.init(getApplicationContext)");
                }
                // Same double-checked creation as in LoginActivity: the second read inside the
                // lock stops two threads from each creating a helper.
                synchronized (SharedPrefsHelper.class) {
                    helper = SharedPrefsHelper.instance;
                    if (helper == null) {
                        final SharedPrefsHelper instance = new SharedPrefsHelper();
                        SharedPrefsHelper.instance = instance;
                        helper = instance;
                    }
                }
            }
            helper = SharedPrefsHelper.instance;
            l.p.b.e.c(helper);
            this.sharedPrefsHelpers = helper;
            username = helper.getString("userEmail", "");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final SharedPreferences preferences = this.preferences;
        if (preferences != null) {
            // Pairs with the registration in onResume, so changes made while this screen is not in
            // the foreground are not copied into the helper by this activity.
            preferences.unregisterOnSharedPreferenceChangeListener(this);
            return;
        }
        // Reached only if onCreate never assigned preferences; the method then ends in e.k or
        // throw null instead of returning.
        l.p.b.e.k("preferences");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        final SharedPreferences preferences = this.preferences;
        if (preferences != null) {
            // preferences is assigned in onCreate, which runs before onResume, so this is the
            // normal path.
            preferences.registerOnSharedPreferenceChangeListener(this);
        }
        else {
            l.p.b.e.k("preferences");
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        l.p.b.e.e(item, "item");
        // Only the toolbar's up arrow, id android.R.id.home, is handled here: it goes through the
        // back dispatcher and returns true to mark the item consumed, while every other item goes
        // to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        // Only the useExternalPlayer and searchUpdates keys are copied into the helper; changes to
        // any other key are ignored.
        if (l.p.b.e.a(s, "useExternalPlayer")) {
            // Reads the new value with default false; a null preferences object gives a null
            // value, which is not TRUE, so false is stored.
            final Boolean value = (sharedPreferences != null) ? Boolean.valueOf(sharedPreferences.getBoolean("useExternalPlayer", false)) : null;
            if (l.p.b.e.a(value, Boolean.TRUE)) {
                final SharedPrefsHelper sharedPrefsHelpers = this.sharedPrefsHelpers;
                if (sharedPrefsHelpers != null) {
                    sharedPrefsHelpers.putBoolean("useExternalPlayer", true);
                }
                else {
                    l.p.b.e.k("sharedPrefsHelpers");
                    throw null;
                }
            }
            else {
                final SharedPrefsHelper sharedPrefsHelpers2 = this.sharedPrefsHelpers;
                if (sharedPrefsHelpers2 != null) {
                    sharedPrefsHelpers2.putBoolean("useExternalPlayer", false);
                }
                else {
                    l.p.b.e.k("sharedPrefsHelpers");
                    throw null;
                }
            }
        }
        else if (l.p.b.e.a(s, "searchUpdates")) {
            // Reads with default true, but a null preferences object still stores false: value2 =
            // null fails the TRUE comparison and takes the else branch.
            final Boolean value2 = (sharedPreferences != null) ? Boolean.valueOf(sharedPreferences.getBoolean("searchUpdates", true)) : null;
            if (l.p.b.e.a(value2, Boolean.TRUE)) {
                final SharedPrefsHelper sharedPrefsHelpers3 = this.sharedPrefsHelpers;
                if (sharedPrefsHelpers3 != null) {
                    sharedPrefsHelpers3.putBoolean("searchUpdates", true);
                }
                else {
                    l.p.b.e.k("sharedPrefsHelpers");
                    throw null;
                }
            }
            else {
                final SharedPrefsHelper sharedPrefsHelpers4 = this.sharedPrefsHelpers;
                if (sharedPrefsHelpers4 != null) {
                    sharedPrefsHelpers4.putBoolean("searchUpdates", false);
                }
                else {
                    l.p.b.e.k("sharedPrefsHelpers");
                    throw null;
                }
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds the settings list from main_preferences, fills in the about summary and the username
     * title, and gives click listeners, each constructed with this fragment, to five of the
     * preferences.
     */
    public static final class SettingsFragment extends PreferenceFragmentCompat {
        public static final int DEFAULT_VALUE = 0;

        @Override
        public void onCreatePreferences(Bundle bundle, String s) {
            setPreferencesFromResource(com.tordavel.tioanime3.R.xml.main_preferences, s);
            Preference aboutPreference = findPreference("about");
            // Every key looked up here must exist in main_preferences; findPreference returns null
            // for a missing key, and setup then stops with an exception.
            l.p.b.e.c(aboutPreference);
            // The summary is the localized version label followed by a space and the fixed text
            // 3.1.2.
            aboutPreference.setSummary(getString(com.tordavel.tioanime3.R.string.version) + " 3.1.2");
            Preference feedbackPreference = findPreference("feedback");
            l.p.b.e.c(feedbackPreference);
            feedbackPreference.setOnPreferenceClickListener(new EmailPreferenceListener(this));
            Preference discordPreference = findPreference("discord");
            l.p.b.e.c(discordPreference);
            discordPreference.setOnPreferenceClickListener(new DiscordPreferenceListener(this));
            Preference usernamePreference = findPreference("username");
            l.p.b.e.c(usernamePreference);
            // Uses the static username that SettingsActivity.onCreate loaded from userEmail.
            usernamePreference.setTitle(SettingsActivity.username);
            Preference changePasswordPreference = findPreference("change_password");
            l.p.b.e.c(changePasswordPreference);
            changePasswordPreference.setOnPreferenceClickListener(new ChangePasswordPreferenceListener(this));
            Preference logoutPreference = findPreference("logout");
            l.p.b.e.c(logoutPreference);
            logoutPreference.setOnPreferenceClickListener(new LogoutPreferenceListener(this));
            Preference rateUsPreference = findPreference("rate_us");
            l.p.b.e.c(rateUsPreference);
            rateUsPreference.setOnPreferenceClickListener(new RateUsPreferenceListener(this));
        }
    }
}
