// Shim for androidx.fragment.app.FragmentTransaction under its shrunk name: holds the real one.
package h.n.c;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class k0 {
    public final FragmentTransaction real;

    public k0(FragmentTransaction real) {
        this.real = real;
    }

    /** replace(containerViewId, fragment) */
    public k0 g(int containerViewId, Fragment fragment) {
        real.replace(containerViewId, fragment);
        return this;
    }

    /** commit() */
    public int d() {
        return real.commit();
    }
}
