/*
 * Shows the fragment's genre dialog on any click, so genresDialog must be built before this
 * listener fires.
 */
package app.genres.dialog;

import android.view.View;

public final class GenresDialogOpenListener implements View.OnClickListener {

    public final GenresFragment fragment;

    public GenresDialogOpenListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.genresDialog.show();
    }
}
