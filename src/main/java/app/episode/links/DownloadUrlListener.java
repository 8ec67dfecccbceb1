/*
 * Each pick in the download dialog opens the URL at the picked index with ACTION_VIEW, letting
 * another app handle it.
 */
package app.episode.links;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Opens the picked download link outside the app with a view intent.
 */
public final class DownloadUrlListener implements DialogInterface.OnClickListener {
	public final ArrayList<String> urls;
	public final EpisodesFragment fragment;

	public DownloadUrlListener(ArrayList<String> urls, EpisodesFragment fragment) {
		this.urls = urls;
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes urls, so the dialog's items must follow the same order.
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(which))));
	}
}
