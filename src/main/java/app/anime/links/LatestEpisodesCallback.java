package app.anime.links;

import android.util.Log;
import android.widget.Toast;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.LatestEpisode;
import com.tordavel.tioanime3.model.LatestEpisodesResponse;

import java.text.DecimalFormat;

import app.ui.list.LatestEpisodeAdapter;
import q.a0;
import q.d;

/**
 * Shows the latest episodes. A tap opens the anime's details, a long press the episode's sheet,
 * and the tooltip is posted once the list is set.
 */
public final class LatestEpisodesCallback implements q.f_2<LatestEpisodesResponse> {
    public final LatestEpisodesFragment fragment;

    public LatestEpisodesCallback(LatestEpisodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<LatestEpisodesResponse> call, a0<LatestEpisodesResponse> response) {
        LatestEpisodesResponse body = response != null && response.a() ? response.b : null;
        if (body == null || !fragment.isAdded()) {
            return;
        }
        fragment.latestEpisodes = body.getData();
        fragment.loadingBar.setVisibility(8);
        LatestEpisodeAdapter adapter = new LatestEpisodeAdapter(fragment.latestEpisodes, R.layout.list_item_latest_episode, fragment.requireActivity());
        adapter.clickListener = (view, position) -> new LatestEpisodeClickListener(fragment, position).onClick(view);
        adapter.longClickListener = (view, position) -> {
            LatestEpisode episode = fragment.latestEpisodes.get(position);
            String number = fragment.getString(R.string.episode) + ' ' + new DecimalFormat("#.##").format(episode.getNumber());
            // ServerDialogListener sends lastTitle as the episode's title, lastUrl as the anime's.
            fragment.lastTitle = number;
            fragment.lastUrl = episode.getTitle();
            LatestEpisodesFragment.loadEpisode(fragment, position, episode.getEpisode_id());
            return true;
        };
        fragment.adapter = adapter;
        fragment.recyclerView.setAdapter(adapter);
        fragment.recyclerView.post(new TooltipRunnable(fragment));
    }

    @Override
    public void b(d<LatestEpisodesResponse> call, Throwable t) {
        Log.e("nomames:", String.valueOf(t));
        if (fragment.isAdded()) {
            fragment.loadingBar.setVisibility(8);
            Toast.makeText(fragment.getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }
}
