// Stand-in for the OneSignal push service (nothing is pushed here): B = init, Q = app id, w = the received-notification
// handler; deliver hands a notification to the handler the manifest names, as the service does when one arrives.
package j.d;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class q3 {
    public interface w {
        void remoteNotificationReceived(Context context, n2 event);
    }

    private static Context context;
    private static String appId;

    public static void B(Context appContext) {
        context = appContext;
    }

    public static void Q(String id) {
        appId = id;
    }

    /** Stand-in only: a notification arrives; the handler gets it in a new event, which is returned. */
    public static n2 deliver(c2 notification) throws Exception {
        Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String handler = metaData.getString("com.onesignal.NotificationServiceExtension");
        n2 event = new n2(notification);
        ((w) Class.forName(handler).getDeclaredConstructor().newInstance()).remoteNotificationReceived(context, event);
        return event;
    }
}
