package app.genres.dialog;

import android.view.View;

import j.c.a.d.i.d;

public final class ApplyClickListener implements View.OnClickListener {

    public final GenresFragment fragment;
    public final d dialog;

    /**
     * Filters are applied before the dialog is dismissed, so they take effect even though the
     * sheet closes.
     */
    public ApplyClickListener(GenresFragment fragment, d dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        fragment.applyFilters();
        dialog.dismiss();
    }
}
