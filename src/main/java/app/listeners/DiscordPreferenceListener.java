/*
 * Settings preference handler that opens the community invite page with a VIEW intent and returns
 * true, so the preference framework treats the click as handled.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.tordavel.tioanime3.activity.SettingsActivity;

import l.p.b.e;

public final class DiscordPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public DiscordPreferenceListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity.SettingsFragment fragment = this.settingsFragment;
        Intent intent;
        int i = SettingsActivity.SettingsFragment.DEFAULT_VALUE;
        e.e(fragment, "this$0");
        // The action comes from the constructor and the URI is added afterwards with setData; no
        // MIME type is set, so resolution goes by the https URI alone.
        intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://discord.gg/invite-code"));
        fragment.startActivity(intent);
        return true;
    }
}
