package app.anime.links;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import l.p.b.e;

public final class RemoteConfigListener implements OnCompleteListener<Boolean> {
    public static final RemoteConfigListener INSTANCE = new RemoteConfigListener();

    @Override
    public final void onComplete(Task<Boolean> it) {
        // Logs the update line only for a non-null task that is successful; everything else logs a
        // failure.
        if (it != null && it.isSuccessful()) {
            Log.d("nomames:", "Config params updated: " + e.a(it.getResult(), Boolean.TRUE));
        } else {
            Log.d("nomames", "config fetch failed");
        }
    }
}
