package app.episode.links;

import android.view.View;

import java.util.ArrayList;

/**
 * For premium users only: asks for the direct file of the first server and hands it to
 * DownloadCallback, which downloads it.
 */
public final class DownloadClickListener implements View.OnClickListener {
	public final EpisodesFragment fragment;
	public final ArrayList<String> embedUrls;

	public DownloadClickListener(EpisodesFragment fragment, ArrayList<String> embedUrls) {
		this.fragment = fragment;
		this.embedUrls = embedUrls;
	}

	@Override
	public void onClick(View view) {
		// Non-premium clicks do nothing.
		if (fragment.userFlag) {
			// An episode with no videos has no URL to ask for.
			if (embedUrls.isEmpty()) {
				return;
			}
			EpisodesFragment.apiService.getDashFile(embedUrls.get(0)).enqueue(new DownloadCallback(fragment));
		}
	}
}
