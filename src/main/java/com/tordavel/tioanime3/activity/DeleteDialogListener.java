package com.tordavel.tioanime3.activity;

import android.view.View;

import com.tordavel.tioanime3.R;

import h.b.c.i_2;

import app.listeners.CancelDialogListener;
import app.listeners.DeleteFileListener;
import app.ui.list.LatestEpisodeAdapter;

import java.io.File;

public final class DeleteDialogListener implements LatestEpisodeAdapter.LatestEpisodeLongClickListener {

    public final File[] files;

    public final OfflineActivity offlineActivity;

    public final i_2.a dialogBuilder;

    @Override
    public boolean onItemLongClick(View item, int position) {
        // The shared builder gets its title and both buttons set again on every long press. The
        // position chooses which entry of files DeleteFileListener receives.
        dialogBuilder.setTitle(offlineActivity.getResources().getString(R.string.confirm_delete)).d(offlineActivity.getResources().getString(R.string.no), CancelDialogListener.instance).e(offlineActivity.getResources().getString(R.string.yes), new DeleteFileListener(files, position, offlineActivity)).create().show();
        // Returning true consumes the long press.
        return true;
    }

    public DeleteDialogListener(i_2.a dialogBuilder, OfflineActivity offlineActivity, File[] files) {
        this.dialogBuilder = dialogBuilder;
        this.offlineActivity = offlineActivity;
        this.files = files;
    }
}
