// Shim for com.google.android.material.dialog.MaterialAlertDialogBuilder under its shrunk name. The code hands it on
// where an i_2.a (AlertDialog.Builder) is expected, so it is one, built with the given dialog theme.
package j.c.a.d.p;

import android.content.Context;

import h.b.c.i_2;

public class b extends i_2.a {
    public b(Context context, int themeResId) {
        super(context, themeResId);
    }
}
