/*
 * Shows a yes/no confirmation when an offline list row is long-pressed; choosing yes hands the
 * file array, the pressed position and the activity to DeleteFileListener.
 */
package com.tordavel.tioanime3.activity;

import android.view.View;

import com.tordavel.tioanime3.R;

import androidx.appcompat.app.AlertDialog;

import app.listeners.CancelDialogListener;
import app.listeners.DeleteFileListener;
import app.ui.list.LatestEpisodeAdapter;

import java.io.File;

public final class DeleteDialogListener implements LatestEpisodeAdapter.LatestEpisodeLongClickListener {

    /**
     * The same array the offline list was built from, so position indexes straight into it.
     */
    public final File[] files;

    public final OfflineActivity offlineActivity;

    public final AlertDialog.Builder dialogBuilder;

    @Override
    public boolean onItemLongClick(View item, int position) {
        // The one shared builder gets its title and both buttons set again on every long press,
        // and create() makes a new dialog each time.
        dialogBuilder.setTitle(offlineActivity.getResources().getString(R.string.confirm_delete)).setNegativeButton(offlineActivity.getResources().getString(R.string.no), CancelDialogListener.instance).setPositiveButton(offlineActivity.getResources().getString(R.string.yes), new DeleteFileListener(files, position, offlineActivity)).create().show();
        // Returning true marks the long press as consumed.
        return true;
    }

    public DeleteDialogListener(AlertDialog.Builder dialogBuilder, OfflineActivity offlineActivity, File[] files) {
        this.dialogBuilder = dialogBuilder;
        this.offlineActivity = offlineActivity;
        this.files = files;
    }
}
