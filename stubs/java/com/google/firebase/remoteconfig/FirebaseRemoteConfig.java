// Stand-in for Firebase Remote Config under its real name; j.c.c.y.g_2 holds the workings.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import j.c.c.y.e;
import j.c.c.y.g_2;

public class FirebaseRemoteConfig extends g_2 {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(c_3, new e(this, settings));
    }

    public Task<Void> setDefaultsAsync(int xmlRes) {
        return Tasks.call(c_3, () -> {
            d(xmlRes);
            return null;
        });
    }

    public FetchTask fetchAndActivate() {
        return a();
    }
}
