package app.episode.links;

import android.content.DialogInterface;
import android.content.Intent;

import com.tordavel.tioanime3.activity.VideoActivity;

import java.util.ArrayList;

/**
 * Starts video playback of the server picked in the dialog.
 */
public final class ServerItemListener implements DialogInterface.OnClickListener {
	public final EpisodesFragment fragment;
	public final ArrayList<String> embedUrls;
	public final ArrayList<String> serverNames;

	public ServerItemListener(EpisodesFragment fragment, ArrayList<String> embedUrls, ArrayList<String> serverNames) {
		this.fragment = fragment;
		this.embedUrls = embedUrls;
		this.serverNames = serverNames;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The picked index is read from both lists, so they must be parallel.
		fragment.startActivity(new Intent(fragment.getContext(), VideoActivity.class)
			.putExtra("embedUrl", embedUrls.get(which))
			.putExtra("serverName", serverNames.get(which))
			.putExtra("episodeTitle", fragment.episodeTitle)
			.putExtra("animeTitle", fragment.animeTitle));
	}
}
