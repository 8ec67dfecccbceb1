// Shim for coil.request.CachePolicy under its shrunk name: holds the real one.
package i.t;

import coil.request.CachePolicy;

public final class b {
    public final CachePolicy real;

    public b(CachePolicy real) {
        this.real = real;
    }
}
