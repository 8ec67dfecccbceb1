/*
 * Handles the apply button of a bottom-sheet dialog by running the fragment's filter application
 * and then closing the sheet.
 */
package app.genres.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ApplyClickListener implements View.OnClickListener {

    public final GenresFragment fragment;
    public final BottomSheetDialog dialog;

    public ApplyClickListener(GenresFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Applying first means the sheet closes only after applyFilters returns.
        fragment.applyFilters();
        dialog.dismiss();
    }
}
