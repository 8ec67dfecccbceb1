/*
 * Dialog confirmation handler that deletes one file of the offline list and then asks the offline
 * activity's adapter to redraw. The array reference and the index are fixed at construction, so
 * the file removed is whatever sits at that index when the button is pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.tioanime3.activity.OfflineActivity;

import java.io.File;

import l.p.b.e;

public final class DeleteFileListener implements DialogInterface.OnClickListener {
    public final File[] files;
    public final int fileIndex;
    public final OfflineActivity offlineActivity;

    public DeleteFileListener(File[] fileArr, int i, OfflineActivity offlineActivity) {
        this.files = fileArr;
        this.fileIndex = i;
        this.offlineActivity = offlineActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        File[] fileArr = this.files;
        int i2 = this.fileIndex;
        OfflineActivity offlineActivity = this.offlineActivity;
        e.e(offlineActivity, "this$0");
        // A null entry skips the delete but the adapter is still refreshed; an index outside the
        // array throws ArrayIndexOutOfBoundsException.
        File file = fileArr[i2];
        if (file != null) {
            file.delete();
        }
        // The adapter is refreshed whether or not delete succeeded, and it must already be
        // assigned on the activity.
        RecyclerView.Adapter adapter = offlineActivity.offlineAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            e.k("offlineAdapter");
            throw null;
        }
    }
}
