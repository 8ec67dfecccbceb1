// Stand-in for Firebase Remote Config (FirebaseRemoteConfig under its shrunk name). Nothing to fetch here: fetch and
// activate makes the XML defaults the active values. c = getInstance, c_3 = its executor, d = set the XML defaults,
// a = fetch and activate.
package j.c.c.y;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import j.c.a.c.n.c;
import j.c.a.c.n.h_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

public class g_2 {
    public final Executor c_3 = Runnable::run;
    FirebaseRemoteConfigSettings settings;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static g_2 c() {
        return FirebaseRemoteConfig.getInstance();
    }

    /** Reads the defaults map of an XML resource: entry elements, each with a key and a value. */
    public void d(int xmlRes) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            XmlResourceParser xml = app.getResources().getXml(xmlRes);
            String key = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (xml.getName().equals("key")) {
                    key = xml.nextText();
                } else if (xml.getName().equals("value")) {
                    defaults.put(key, xml.nextText());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public FetchTask a() {
        return new FetchTask(Tasks.call(c_3, () -> {
            active.putAll(defaults);
            return true;
        }));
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
