package f.a;

import kotlinx.coroutines.CoroutineDispatcher;

/** Shim for kotlinx.coroutines.CoroutineDispatcher under its shrunk name: holds the real one. */
public final class v {
    public final CoroutineDispatcher real;

    public v(CoroutineDispatcher real) {
        this.real = real;
    }
}
