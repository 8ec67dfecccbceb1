// Shim for com.google.android.gms.tasks.Tasks under its shrunk name: c is call(executor, callable).
package j.c.a.c.f.o;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Tasks;

import j.c.a.c.n.h_2;

public final class a {
    private a() {
    }

    public static <T> h_2<T> c(Executor executor, Callable<T> callable) {
        return new h_2<>(Tasks.call(executor, callable));
    }
}
