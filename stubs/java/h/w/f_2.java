// Shim for androidx.preference.PreferenceFragmentCompat under its shrunk name: H0 is onCreatePreferences, e is
// findPreference, the rest as on h.n.c.m_2.
package h.w;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import h.n.c.p_2;

public abstract class f_2 extends PreferenceFragmentCompat {
    public abstract void H0(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        H0(savedInstanceState, rootKey);
    }

    public <T extends Preference> T e(CharSequence key) {
        return findPreference(key);
    }

    public String F(int resId) {
        return getString(resId);
    }

    public Context k() {
        return getContext();
    }

    public p_2 r0() {
        return (p_2) requireActivity();
    }

    public Context s0() {
        return requireContext();
    }

    public void F0(Intent intent) {
        startActivity(intent);
    }
}
