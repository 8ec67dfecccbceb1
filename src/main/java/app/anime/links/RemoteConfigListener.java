package app.anime.links;

import android.util.Log;

import j.c.a.c.n.c;
import j.c.a.c.n.h_2;
import l.p.b.e;

public final class RemoteConfigListener implements c {
    public static final RemoteConfigListener INSTANCE = new RemoteConfigListener();

    @Override // j.c.a.c.n.c
    public final void a(h_2 it) {
        // Logs the update line only for a non-null task where n() holds; everything else logs a
        // failure.
        if (it != null && it.n()) {
            Log.d("nomames:", "Config params updated: " + e.a(it.j(), Boolean.TRUE));
        } else {
            Log.d("nomames", "config fetch failed");
        }
    }
}
