// Shim for androidx.core.content.ContextCompat under its shrunk name: b is getColor.
package h.i.d;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a extends ContextCompat {
    public static int b(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
