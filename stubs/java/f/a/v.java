// Shim for kotlinx.coroutines.CoroutineDispatcher under its shrunk name: holds the real one.
package f.a;

import kotlinx.coroutines.CoroutineDispatcher;

public final class v {
    public final CoroutineDispatcher real;

    public v(CoroutineDispatcher real) {
        this.real = real;
    }
}
