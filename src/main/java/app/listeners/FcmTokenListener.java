package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.tordavel.tioanime3.activity.MainActivity;

import l.p.b.e;

public final class FcmTokenListener implements OnCompleteListener<String> {
    public static final FcmTokenListener instance = new FcmTokenListener();

    @Override
    public final void onComplete(Task<String> task) {
        int i = MainActivity.DEFAULT_VALUE;
        e.e(task, "task");
        // A failed task logs a warning with its exception. Otherwise the token is logged at debug
        // level.
        if (!task.isSuccessful()) {
            Log.w("nomames", "Fetching FCM registration token failed", task.getException());
        } else {
            Log.d("nomames", task.getResult());
        }
    }
}
