// Shim for coil.size.Precision under its shrunk name: holds the real one.
package i.u;

import coil.size.Precision;

public final class d {
    public final Precision real;

    public d(Precision real) {
        this.real = real;
    }
}
