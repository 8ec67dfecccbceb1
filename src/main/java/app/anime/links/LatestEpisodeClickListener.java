/*
 * Opens the details screen for a tapped latest episode. The position captured when the listener
 * was made picks the episode from the fragment's adapter. Its type, anime id, title and a poster
 * URL built from the anime id go to DetailsActivity as extras, started with a scene transition.
 */
package app.anime.links;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.tordavel.tioanime3.activity.ui.details.DetailsActivity;
import com.tordavel.tioanime3.model.LatestEpisode;

import app.ui.list.LatestEpisodeAdapter;
import l.p.b.e;

public final class LatestEpisodeClickListener implements View.OnClickListener {
    public final LatestEpisodesFragment fragment;
    /**
     * Captured at creation, so it goes stale if the list changes before the tap; a position beyond
     * the list makes get throw.
     */
    public final int position;

    public LatestEpisodeClickListener(LatestEpisodesFragment animeFragment, int i) {
        this.fragment = animeFragment;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LatestEpisodesFragment animeFragment = this.fragment;
        int i = this.position;
        e.e(animeFragment, "this$0");
        LatestEpisodeAdapter adapter = animeFragment.adapter;
        if (adapter == null) {
            e.k("latestEpisodesAdapter");
            throw null;
        }
        LatestEpisode episode = adapter.latestEpisodes.get(i);
        // A null episode yields type 0, id 0 and a null title. The poster path is the anime id
        // plus .jpg, so id 42 gives a path ending in 42.jpg.
        Intent putExtra = new Intent(animeFragment.requireActivity(), DetailsActivity.class).putExtra("animeTypeInt", episode != null ? episode.getType() : 0).putExtra("animeId", episode != null ? episode.getAnime_id() : 0).putExtra("animeTitle", episode != null ? episode.getTitle() : null).putExtra("animePosterUrl", "https://tioanime.com/uploads/portadas/" + (episode != null ? Integer.valueOf(episode.getAnime_id()) : null) + ".jpg");
        FragmentActivity activity = animeFragment.requireActivity();
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
        animeFragment.requireActivity().startActivity(putExtra, activityOptionsCompat.toBundle());
    }
}
