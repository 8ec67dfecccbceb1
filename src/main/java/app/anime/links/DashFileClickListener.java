package app.anime.links;

import android.view.View;

import com.tordavel.tioanime3.model.DashFile;

import java.util.ArrayList;

import app.api.AnimeApi;
import l.p.b.e;
import q.d;

public final class DashFileClickListener implements View.OnClickListener {
    public final LatestEpisodesFragment fragment;
    public final ArrayList embedUrls;

    public DashFileClickListener(LatestEpisodesFragment animeFragment, ArrayList arrayList) {
        this.fragment = animeFragment;
        this.embedUrls = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LatestEpisodesFragment animeFragment = this.fragment;
        ArrayList embedUrls = this.embedUrls;
        e.e(animeFragment, "this$0");
        e.e(embedUrls, "$embedUrls");
        // Non-premium clicks do nothing.
        if (animeFragment.isPremium) {
            // Only the first URL is used; an episode with no videos has none to ask for.
            if (embedUrls.isEmpty()) {
                return;
            }
            String embedUrl = (String) embedUrls.get(0);
            // The service is static on LatestEpisodesFragment and must be set before any click.
            AnimeApi apiService = LatestEpisodesFragment.apiService;
            if (apiService == null) {
                e.k("animeApiService");
                throw null;
            }
            d<DashFile> call = apiService.getDashFile(embedUrl);
            // A null call is ignored without feedback.
            if (call == null) {
                return;
            }
            call.G(new AnimeDownloadCallback(animeFragment));
        }
    }
}
