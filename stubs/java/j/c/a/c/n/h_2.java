// Shim for com.google.android.gms.tasks.Task under its shrunk name: holds the real one. n is isSuccessful, j
// getResult, i getException, b addOnCompleteListener(activity, listener).
package j.c.a.c.n;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class h_2<T> {
    public final Task<T> real;

    public h_2(Task<T> real) {
        this.real = real;
    }

    public boolean n() {
        return real.isSuccessful();
    }

    public T j() {
        return real.getResult();
    }

    public Exception i() {
        return real.getException();
    }

    public h_2<T> b(Activity activity, c listener) {
        real.addOnCompleteListener(activity, task -> listener.a(this));
        return this;
    }
}
