/*
 * Opens a bottom-sheet dialog on click after putting its behavior in the collapsed state with a
 * fixed peek height.
 */
package app.genres.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements View.OnClickListener {

    public final BottomSheetBehavior bottomSheetBehavior;
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetBehavior bottomSheetBehavior, BottomSheetDialog dialog) {
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // State 4 is the Material library's collapsed state, where the sheet shows only its peek
        // height.
        bottomSheetBehavior.setState(4);
        bottomSheetBehavior.setPeekHeight(1000);
        dialog.show();
    }
}
