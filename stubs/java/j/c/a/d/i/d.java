// Shim for com.google.android.material.bottomsheet.BottomSheetDialog under its shrunk name.
package j.c.a.d.i;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class d extends BottomSheetDialog {
    public d(Context context) {
        super(context);
    }
}
