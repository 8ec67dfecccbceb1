package app.episode.links;

import android.view.View;

import java.util.Collections;

/**
 * Reverses the order of the episodes list; the adapter shows the same list, so it is redrawn.
 */
public final class SwapFabClickListener implements View.OnClickListener {
	public final EpisodesFragment fragment;

	public SwapFabClickListener(EpisodesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Before the anime's answer there is nothing to reverse.
		if (fragment.episodesAdapter != null) {
			Collections.reverse(fragment.episodes);
			fragment.episodesAdapter.notifyDataSetChanged();
		}
	}
}
