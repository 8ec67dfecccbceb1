/*
 * Handles the latest-episodes answer for LatestEpisodesFragment. On success it stores the episodes
 * on the fragment, hides the loading bar and sets a LatestEpisodeAdapter whose handlers read that
 * stored list by position. A tap goes to a new LatestEpisodeClickListener. A long press records
 * the episode label and the anime title on the fragment before calling loadEpisode. Failures log,
 * and while attached they hide the bar and toast.
 */
package app.anime.links;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.LatestEpisode;
import com.tordavel.tioanime3.model.LatestEpisodesResponse;

import java.text.DecimalFormat;

import app.ui.list.LatestEpisodeAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the latest episodes. A tap opens the anime's details, a long press the episode's sheet,
 * and the tooltip is posted once the list is set.
 */
public final class LatestEpisodesCallback implements Callback<LatestEpisodesResponse> {
    public final LatestEpisodesFragment fragment;

    public LatestEpisodesCallback(LatestEpisodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<LatestEpisodesResponse> call, Response<LatestEpisodesResponse> response) {
        LatestEpisodesResponse body = response != null && response.isSuccessful() ? response.body() : null;
        if (body == null || !fragment.isAdded()) {
            return;
        }
        fragment.latestEpisodes = body.getData();
        fragment.loadingBar.setVisibility(View.GONE);
        LatestEpisodeAdapter adapter = new LatestEpisodeAdapter(fragment.latestEpisodes, R.layout.list_item_latest_episode, fragment.requireActivity());
        adapter.clickListener = (view, position) -> new LatestEpisodeClickListener(fragment, position).onClick(view);
        adapter.longClickListener = (view, position) -> {
            LatestEpisode episode = fragment.latestEpisodes.get(position);
            // The number keeps at most two decimals and drops a zero fraction, after the episode
            // string and a space, e.g. 12.0 gives "12" and 12.5 gives "12.5".
            String number = fragment.getString(R.string.episode) + ' ' + new DecimalFormat("#.##").format(episode.getNumber());
            // ServerDialogListener sends lastTitle as the episode's title, lastUrl as the anime's.
            fragment.lastTitle = number;
            fragment.lastUrl = episode.getTitle();
            // Called only after lastTitle and lastUrl are set, so whatever it leads to reads the
            // values for this row.
            LatestEpisodesFragment.loadEpisode(fragment, position, episode.getEpisode_id());
            return true;
        };
        fragment.adapter = adapter;
        fragment.recyclerView.setAdapter(adapter);
        // Posted to the list's queue, so the tooltip runs on a later pass of the main loop, after
        // the new adapter is in place.
        fragment.recyclerView.post(new TooltipRunnable(fragment));
    }

    @Override
    public void onFailure(Call<LatestEpisodesResponse> call, Throwable t) {
        Log.e("nomames:", String.valueOf(t));
        if (fragment.isAdded()) {
            // The bar is hidden here too, so a failed load does not leave it spinning.
            fragment.loadingBar.setVisibility(View.GONE);
            Toast.makeText(fragment.getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }
}
