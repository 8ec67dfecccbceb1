/*
 * Forwards a tap on an episode row's eye icon to the adapter's eyeClickListener, with the holder's
 * position at tap time; each EpisodeViewHolder creates one.
 */
package app.ui.list;

import android.view.View;

public final class EpisodeEyeClickListener implements View.OnClickListener {
    public final EpisodeAdapter episodeAdapter;
    public final EpisodeAdapter.EpisodeViewHolder holder;

    @Override
    public final void onClick(View view) {
        EpisodeAdapter episodeAdapter = this.episodeAdapter;
        EpisodeAdapter.EpisodeViewHolder holder = this.holder;
        // Read on each tap, so it may be set after rows exist; while it is null the tap does
        // nothing.
        EpisodeAdapter.EpisodeClickListener episodeClickListener = episodeAdapter.eyeClickListener;
        if (episodeClickListener != null) {
            episodeClickListener.onItemClick(view, holder.getAdapterPosition());
        }
    }

    public EpisodeEyeClickListener(EpisodeAdapter episodeAdapter, EpisodeAdapter.EpisodeViewHolder episodeViewHolder) {
        this.episodeAdapter = episodeAdapter;
        this.holder = episodeViewHolder;
    }
}
