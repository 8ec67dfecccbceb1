package app.episode.links;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.ui.list.EpisodeAdapter;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.AnimeResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the anime's answer for EpisodesFragment: lists its episodes, dimming the watched ones.
 * A row tap opens that episode's sheet; the eye switches its watched state.
 */
public final class AnimeEpisodesCallback implements Callback<AnimeResponse> {
	public final EpisodesFragment fragment;

	public AnimeEpisodesCallback(EpisodesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Call<AnimeResponse> call, Response<AnimeResponse> response) {
		AnimeResponse body = response.body();
		if (!response.isSuccessful() || body == null || body.getData() == null || !fragment.isAdded()) {
			return;
		}
		fragment.anime = body.getData();
		// A copy, so the swap button can reverse it in place
		fragment.episodes = new ArrayList<>(fragment.anime.getEpisodes());
		fragment.loadingBar.setVisibility(View.GONE);
		EpisodeAdapter adapter = new EpisodeAdapter(fragment.episodes, fragment.watchedEpisodeIds, R.layout.list_item_episode, fragment.requireContext());
		adapter.itemClickListener = new RowClickListener(fragment);
		adapter.eyeClickListener = new EyeClickListener(fragment);
		fragment.episodesAdapter = adapter;
		fragment.recyclerView.setAdapter(adapter);
	}

	@Override
	public void onFailure(Call<AnimeResponse> call, Throwable throwable) {
		Log.e("nomames:", throwable.toString());
		if (fragment.isAdded()) {
			fragment.loadingBar.setVisibility(View.GONE);
			Toast.makeText(fragment.getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Records the episode's title (the anime's title and the episode number) for the player and
	 * the download, then requests the episode.
	 */
	public static final class RowClickListener implements EpisodeAdapter.EpisodeClickListener {
		public final EpisodesFragment fragment;

		public RowClickListener(EpisodesFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onItemClick(View view, int position) {
			fragment.episodeTitle = fragment.animeTitle + fragment.episodesAdapter.formatEpisodeNumber(position);
			EpisodesFragment.loadEpisodes(fragment, fragment.episodes.get(position).getId());
		}
	}

	/**
	 * Hands the row's current watched state to toggleWatched, which switches it.
	 */
	public static final class EyeClickListener implements EpisodeAdapter.EpisodeClickListener {
		public final EpisodesFragment fragment;

		public EyeClickListener(EpisodesFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onItemClick(View view, int position) {
			int episodeId = fragment.episodes.get(position).getId();
			EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(position);
			EpisodesFragment.toggleWatched(fragment, fragment.watchedEpisodeIds.contains(episodeId), episodeId, holder.episodeLayout, holder.eyeIcon);
		}
	}
}
