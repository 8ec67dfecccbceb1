// Stand-in for Firebase Remote Config (FirebaseRemoteConfig under its shrunk name). Nothing to fetch and no value is read
// here: d (set the XML defaults) keeps nothing, a (fetch and activate) completes with true. c = getInstance, c_3 = executor.
package j.c.c.y;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import j.c.a.c.n.c;
import j.c.a.c.n.h_2;

import java.util.concurrent.Executor;

public class g_2 {
    public final Executor c_3 = Runnable::run;
    FirebaseRemoteConfigSettings settings;

    public static g_2 c() {
        return FirebaseRemoteConfig.getInstance();
    }

    public void d(int xmlRes) {
    }

    public FetchTask a() {
        return new FetchTask(Tasks.call(c_3, () -> true));
    }

    /** The fetch's task; addOnCompleteListener is the real name of b. */
    public static class FetchTask extends h_2<Boolean> {
        FetchTask(Task<Boolean> task) {
            super(task);
        }

        public h_2<Boolean> addOnCompleteListener(Activity activity, c listener) {
            return b(activity, listener);
        }
    }
}
