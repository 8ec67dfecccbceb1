// Shim for com.google.android.gms.tasks.OnCompleteListener under its shrunk name: a is onComplete.
package j.c.a.c.n;

public interface c {
    void a(h_2 task);
}
