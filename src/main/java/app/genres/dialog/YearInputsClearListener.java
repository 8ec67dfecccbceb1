/*
 * Resets the year range filter on click: both year fields are emptied and unfocused, then the
 * fragment's filters are reset and re-applied.
 */
package app.genres.dialog;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class YearInputsClearListener implements View.OnClickListener {

    public final TextInputEditText startYearInput;
    public final TextInputEditText endYearInput;
    public final GenresFragment fragment;

    public YearInputsClearListener(TextInputEditText startYearInput, TextInputEditText endYearInput, GenresFragment fragment) {
        this.startYearInput = startYearInput;
        this.endYearInput = endYearInput;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Editable startText = startYearInput.getText();
        // getText may return null, so each Editable is cleared only when present.
        if (startText != null) {
            startText.clear();
        }
        Editable endText = endYearInput.getText();
        if (endText != null) {
            endText.clear();
        }
        startYearInput.clearFocus();
        endYearInput.clearFocus();
        // Reset comes before apply so the applied filters reflect the cleared state.
        fragment.resetFilters();
        fragment.applyFilters();
    }
}
