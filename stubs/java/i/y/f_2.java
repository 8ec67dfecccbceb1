// Shim for coil.util.CoilUtils under its shrunk name: a is createDefaultCache.
package i.y;

import android.content.Context;

import coil.util.CoilUtils;

public final class f_2 {
    private f_2() {
    }

    public static n.d a(Context context) {
        return new n.d(CoilUtils.createDefaultCache(context));
    }
}
