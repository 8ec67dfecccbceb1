// Stand-in for Firebase Remote Config's settings-setting call (what setConfigSettingsAsync runs on its executor).
package j.c.c.y;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

public class e implements Callable<Void> {
    private final g_2 config;
    private final FirebaseRemoteConfigSettings settings;

    public e(g_2 config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
