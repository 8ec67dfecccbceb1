// Shim for androidx.appcompat.app.AppCompatActivity under its shrunk name (a p_2, so fragments get it from r0()).
// Field k stands for the OnBackPressedDispatcher: k.b() is onBackPressed.
package h.b.c;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import h.n.c.b0;
import h.n.c.p_2;

public class l_2 extends p_2 {
    public interface BackDispatcher {
        void b();
    }

    public final BackDispatcher k = () -> getOnBackPressedDispatcher().onBackPressed();

    public b0 n() {
        return new b0(getSupportFragmentManager());
    }

    public void w(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public a s() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new a(actionBar);
    }
}
