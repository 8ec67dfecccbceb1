// Shim for androidx.fragment.app.FragmentActivity under its shrunk name. It extends AppCompatActivity (itself a
// FragmentActivity) so that every activity of the app is one.
package h.n.c;

import androidx.appcompat.app.AppCompatActivity;

public class p_2 extends AppCompatActivity {
}
