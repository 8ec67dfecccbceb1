// Shim for androidx.appcompat.app.ActionBar under its shrunk name: holds the real one.
package h.b.c;

import androidx.appcompat.app.ActionBar;

public class a {
    public final ActionBar real;

    public a(ActionBar real) {
        this.real = real;
    }

    public void m(boolean showHomeAsUp) {
        real.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void n(boolean showHome) {
        real.setDisplayShowHomeEnabled(showHome);
    }
}
