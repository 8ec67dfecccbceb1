package h.i.l;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Shim for androidx.core.view.ViewCompat under its shrunk name. */
public class x extends ViewCompat {
    /** The part of ViewCompat that g_2.b (isAttachedToWindow) belongs to. */
    public static class g_2 {
        public static boolean b(View view) {
            return ViewCompat.isAttachedToWindow(view);
        }
    }
}
