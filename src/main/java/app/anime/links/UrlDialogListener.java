/*
 * Opens the URL picked in a dialog with a VIEW intent, so another app such as a browser handles
 * it.
 */
package app.anime.links;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import l.p.b.e;

public final class UrlDialogListener implements DialogInterface.OnClickListener {
    public final ArrayList urls;
    public final LatestEpisodesFragment fragment;

    public UrlDialogListener(ArrayList arrayList, LatestEpisodesFragment animeFragment) {
        this.urls = arrayList;
        this.fragment = animeFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList urls = this.urls;
        Fragment fragment = this.fragment;
        e.e(fragment, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW");
        // Index i is the tapped item's position, so urls must hold an entry for each item shown in
        // the dialog.
        intent.setData(Uri.parse(urls != null ? (String) urls.get(i) : null));
        // If no installed app can view the URI, startActivity throws ActivityNotFoundException.
        fragment.startActivity(intent);
    }
}
