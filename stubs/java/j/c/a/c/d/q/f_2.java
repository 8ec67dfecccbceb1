// Stand-in for Google Cast's precondition checks: e = the main-thread check.
package j.c.a.c.d.q;

import android.os.Looper;

public class f_2 {
    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
