// Stand-in for Firebase Remote Config (no config servers here). Nothing to fetch and no value is read: the XML
// defaults are kept nowhere, fetch-and-activate completes with true.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Executor executor = Runnable::run;
    FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            this.settings = settings;
            return null;
        });
    }

    public Task<Void> setDefaultsAsync(int xmlRes) {
        return Tasks.call(executor, () -> null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> true);
    }
}
