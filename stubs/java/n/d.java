// Shim for okhttp3.Cache under its shrunk name: holds the real one.
package n;

import java.io.File;

import okhttp3.Cache;

public final class d {
    public final Cache real;

    public d(File directory, long maxSize) {
        this(new Cache(directory, maxSize));
    }

    public d(Cache real) {
        this.real = real;
    }
}
