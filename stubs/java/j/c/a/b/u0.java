// Shim for com.google.android.exoplayer2.Format under its shrunk name.
package j.c.a.b;

import com.google.android.exoplayer2.Format;

public final class u0 {
    private u0() {
    }

    /** Shim for Format.Builder: holds the real one; b is setId(int). */
    public static final class b {
        public final Format.Builder real = new Format.Builder();

        public b b(int id) {
            real.setId(id);
            return this;
        }
    }
}
