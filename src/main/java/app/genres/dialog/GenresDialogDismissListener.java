/*
 * Closes the fragment's genre dialog when one of its buttons is pressed; the button index i is not
 * used.
 */
package app.genres.dialog;

import android.content.DialogInterface;

public final class GenresDialogDismissListener implements DialogInterface.OnClickListener {

    public final GenresFragment fragment;

    public GenresDialogDismissListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface view, int i) {
        fragment.genresDialog.dismiss();
    }
}
