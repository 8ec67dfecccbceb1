// Shim for coil.Coil under its shrunk name: a is imageLoader(context).
package i;

import android.content.Context;

import coil.Coil;

public final class a {
    private a() {
    }

    public static g_2 a(Context context) {
        return new g_2(Coil.imageLoader(context));
    }
}
