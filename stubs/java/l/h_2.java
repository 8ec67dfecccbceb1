// Shim for kotlin.SynchronizedLazyImpl under its shrunk name: a synchronized Lazy. The lock and defaults-mask
// arguments of the shrunk constructor keep Kotlin's defaults (lock on itself).
package l;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class h_2<T> implements Lazy<T> {
    private final Lazy<T> real;

    public h_2(Function0<? extends T> initializer, Object lock, int defaultsMask) {
        this.real = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return real.getValue();
    }

    @Override
    public boolean isInitialized() {
        return real.isInitialized();
    }
}
