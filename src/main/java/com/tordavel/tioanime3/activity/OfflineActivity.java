/*
 * Lists the files in the app's external Movies folder so the user can play or delete them. Tapping
 * a row starts VideoActivity with the file's URI as embedUrl, serverName set to local and the file
 * name as animeTitle. A long press goes to DeleteDialogListener, which gets one dialog builder and
 * the same file array the adapter shows. The folder itself is kept in the static moviesFolder.
 */
package com.tordavel.tioanime3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.tioanime3.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.list.OfflineAdapter;

import java.io.File;

public final class OfflineActivity extends AppCompatActivity {

    public OfflineAdapter offlineAdapter;

    public RecyclerView offlineRecycler;

    /**
     * Static, so every instance of this activity shares it and each onCreate overwrites it; it is
     * null when getExternalFilesDir returns null.
     */
    public static File moviesFolder;

    @Override
    public void onCreate(final Bundle bundle) {
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
        setContentView(R.layout.activity_offline);
        moviesFolder = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // listFiles is null when the folder is null or cannot be listed; the adapter is then never
        // created and onCreate ends in an exception instead of showing an empty list.
        final File[] listFiles = (moviesFolder != null) ? moviesFolder.listFiles() : null;
        View findViewById = findViewById(R.id.recycler_episodes);
        l.p.b.e.d(findViewById, "findViewById(R.id.recycler_episodes)");
        this.offlineRecycler = (RecyclerView) findViewById;
        OfflineAdapter adapter = null;
        if (listFiles != null) {
            adapter = new OfflineAdapter(listFiles, R.layout.list_item_offline, this);
        }
        l.p.b.e.c(adapter);
        this.offlineAdapter = adapter;
        if (adapter == null) {
            l.p.b.e.k("offlineAdapter");
            throw null;
        }
        adapter.clickListener = new OfflineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                final Intent intent = new Intent(OfflineActivity.this, VideoActivity.class);
                // position indexes the same array captured here, so it matches the tapped row only
                // while the adapter keeps the array's order.
                final File file = listFiles[position];
                intent.putExtra("embedUrl", String.valueOf((file != null) ? file.toURI() : null));
                intent.putExtra("serverName", "local");
                final File file2 = listFiles[position];
                intent.putExtra("animeTitle", (file2 != null) ? file2.getName() : null);
                OfflineActivity.this.startActivity(intent);
            }
        };
        // One builder is created per onCreate and reused by DeleteDialogListener for every long
        // press on this screen.
        final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);
        final OfflineAdapter adapter2 = this.offlineAdapter;
        if (adapter2 != null) {
            adapter2.longClickListener = new DeleteDialogListener(dialogBuilder, this, listFiles);
            final RecyclerView recycler = this.offlineRecycler;
            if (recycler == null) {
                l.p.b.e.k("offlineRecycler");
                throw null;
            }
            if (adapter2 != null) {
                recycler.setAdapter(adapter2);
                return;
            }
            l.p.b.e.k("offlineAdapter");
            throw null;
        }
        else {
            l.p.b.e.k("offlineAdapter");
            throw null;
        }
    }
}
