/*
 * Plays the server picked in a dialog: the chosen index i reads the same position from the embed
 * URL list and the server name list, and VideoActivity is started with those plus two strings read
 * from the fragment.
 */
package app.anime.links;

import android.content.DialogInterface;
import android.content.Intent;

import com.tordavel.tioanime3.activity.VideoActivity;

import java.util.ArrayList;

import l.p.b.e;

public final class ServerDialogListener implements DialogInterface.OnClickListener {
    public final LatestEpisodesFragment fragment;
    public final ArrayList embedUrls;
    /**
     * Must be parallel to embedUrls, with the same order and length, because one index reads both
     * lists.
     */
    public final ArrayList serverNames;

    public ServerDialogListener(LatestEpisodesFragment animeFragment, ArrayList arrayList, ArrayList arrayList2) {
        this.fragment = animeFragment;
        this.embedUrls = arrayList;
        this.serverNames = arrayList2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LatestEpisodesFragment animeFragment = this.fragment;
        ArrayList embedUrls = this.embedUrls;
        ArrayList serverNames = this.serverNames;
        e.e(animeFragment, "this$0");
        // lastTitle and lastUrl must be set on the fragment before the dialog is clicked; a null
        // in either throws before any activity starts.
        String lastTitle = animeFragment.lastTitle;
        if (lastTitle == null) {
            e.k("episodeTitle");
            throw null;
        }
        String lastUrl = animeFragment.lastUrl;
        if (lastUrl == null) {
            e.k("animeTitle");
            throw null;
        }
        animeFragment.startActivity(new Intent(animeFragment.getContext(), VideoActivity.class).putExtra("embedUrl", embedUrls != null ? (String) embedUrls.get(i) : null).putExtra("serverName", serverNames != null ? (String) serverNames.get(i) : null).putExtra("episodeTitle", lastTitle).putExtra("animeTitle", lastUrl));
    }
}
