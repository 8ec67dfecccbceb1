/*
 * Mirrors each checkbox toggle in a multi-choice genre dialog into the fragment's selectedGenres.
 */
package app.genres.dialog;

import android.content.DialogInterface;

public final class GenresChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    public final GenresFragment fragment;

    public GenresChoiceListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            // which is the clicked item's position, so genresValues must follow the dialog's item
            // order.
            fragment.selectedGenres.add(fragment.genresValues[which]);
        } else {
            fragment.selectedGenres.remove(fragment.genresValues[which]);
        }
    }
}
