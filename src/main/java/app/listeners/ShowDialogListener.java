/*
 * Click handler that shows the Dialog held in the main activity's dialog field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.tordavel.tioanime3.activity.MainActivity;

import l.p.b.e;

public final class ShowDialogListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public ShowDialogListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        int i = MainActivity.DEFAULT_VALUE;
        e.e(mainActivity, "this$0");
        // The dialog must be assigned before this listener can fire; the same instance is shown
        // again on each click.
        Dialog dialog = mainActivity.dialog;
        if (dialog != null) {
            dialog.show();
        } else {
            e.k("dialog");
            throw null;
        }
    }
}
