// Stand-in for Firebase Remote Config's settings under their shrunk name; b = their Builder, a = the minimum fetch interval.
package j.c.c.y;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class l_2 extends FirebaseRemoteConfigSettings {
    public l_2(b builder, Object unused) {
        super(builder);
    }

    public static class b extends FirebaseRemoteConfigSettings.Builder {
        public b a(long seconds) {
            setMinimumFetchIntervalInSeconds(seconds);
            return this;
        }
    }
}
