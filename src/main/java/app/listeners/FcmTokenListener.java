package app.listeners;

import android.util.Log;

import com.tordavel.tioanime3.activity.MainActivity;

import l.p.b.e;

public final class FcmTokenListener implements j.c.a.c.n.c {
    public static final FcmTokenListener instance = new FcmTokenListener();

    @Override
    public final void a(j.c.a.c.n.h_2 task) {
        int i = MainActivity.DEFAULT_VALUE;
        e.e(task, "task");
        // A failed task logs a warning with its exception. Otherwise j() is cast to String and
        // logged at debug level.
        if (!task.n()) {
            Log.w("nomames", "Fetching FCM registration token failed", task.i());
        } else {
            Log.d("nomames", (String) task.j());
        }
    }
}
