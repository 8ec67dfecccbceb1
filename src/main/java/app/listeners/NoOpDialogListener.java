/*
 * Dialog click listener whose onClick does nothing with either argument; the static instance can
 * be shared across dialogs.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener instance = new NoOpDialogListener();

    public NoOpDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
