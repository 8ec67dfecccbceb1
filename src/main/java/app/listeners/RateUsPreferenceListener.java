/*
 * Opens the store listing of this app when the rate-us preference is clicked. It builds a market
 * URI from the app's package name and fires ACTION_VIEW.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.tordavel.tioanime3.activity.SettingsActivity;

import l.p.b.e;

public final class RateUsPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public RateUsPreferenceListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        e.e(fragment, "this$0");
        // The store's page of this app, named by the app's own package.
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + fragment.requireContext().getPackageName())));
        // Returning true tells the preference the click was handled.
        return true;
    }
}
