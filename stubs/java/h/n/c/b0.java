// Shim for androidx.fragment.app.FragmentManager under its shrunk name: holds the real one.
package h.n.c;

import androidx.fragment.app.FragmentManager;

public class b0 {
    public final FragmentManager real;

    public b0(FragmentManager real) {
        this.real = real;
    }
}
