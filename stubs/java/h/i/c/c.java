// Shim for androidx.core.app.ActivityOptionsCompat under its shrunk name: holds the real one.
package h.i.c;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

public class c {
    public final ActivityOptionsCompat real;

    public c(ActivityOptionsCompat real) {
        this.real = real;
    }

    /** makeSceneTransitionAnimation(activity) with no shared elements */
    public static c a(Activity activity) {
        return new c(ActivityOptionsCompat.makeSceneTransitionAnimation(activity));
    }

    public Bundle b() {
        return real.toBundle();
    }
}
