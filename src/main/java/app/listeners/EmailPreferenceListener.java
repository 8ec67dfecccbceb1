/*
 * Settings preference handler that opens a mail app addressed to the contact address and reports
 * the click as handled.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.tordavel.tioanime3.activity.SettingsActivity;

import l.p.b.e;

public final class EmailPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public EmailPreferenceListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        Intent intent;
        int i = SettingsActivity.SettingsFragment.DEFAULT_VALUE;
        e.e(fragment, "this$0");
        // SENDTO with a bare mailto: URI limits the choice to apps that handle mail; the recipient
        // travels in the EMAIL extra, which takes a String array rather than a single String.
        intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"contact@streamsite.example"});
        fragment.startActivity(intent);
        return true;
    }
}
