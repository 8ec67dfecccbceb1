/*
 * Click listener that hides the TextView it was given, using View.GONE so the view also stops
 * taking up layout space.
 */
package app.ui.emission;

import android.view.View;
import android.widget.TextView;

public final class HideOnClickListener implements View.OnClickListener {
    public final TextView warningView;

    @Override
    public final void onClick(View view) {
        warningView.setVisibility(View.GONE);
    }

    public HideOnClickListener(TextView warningView) {
        this.warningView = warningView;
    }
}
