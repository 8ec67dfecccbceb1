// Shim for androidx.preference.PreferenceManager under its shrunk name.
package h.w;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class j_2 {
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
