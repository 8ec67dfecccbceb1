/*
 * Preference click handler for the settings screen that shows the change-password message as a
 * short toast and then opens the site's home page through a VIEW intent, reporting the click as
 * handled.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.preference.Preference;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.SettingsActivity;

import l.p.b.e;

public final class ChangePasswordPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public ChangePasswordPreferenceListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        int i = SettingsActivity.SettingsFragment.DEFAULT_VALUE;
        e.e(fragment, "this$0");
        Toast.makeText(fragment.getContext(), R.string.change_password_toast, Toast.LENGTH_SHORT).show();
        // A plain VIEW intent with an https URI leaves the choice of app that opens the page to
        // the system.
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://streamsite.example")));
        // Returning true tells the preference framework the click was consumed.
        return true;
    }
}
