package app.anime.links;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.Balloon;

import app.network.cache.SharedPrefsHelper;
import l.p.b.e;

public final class TooltipRunnable implements Runnable {
    public final LatestEpisodesFragment fragment;

    public TooltipRunnable(LatestEpisodesFragment animeFragment) {
        this.fragment = animeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LatestEpisodesFragment animeFragment = this.fragment;
        e.e(animeFragment, "this$0");
        // The tooltip is skipped entirely once firstLaunch is true (stored below on the first run).
        if (animeFragment.firstLaunch) {
            return;
        }
        SharedPrefsHelper sharedPrefsHelper = animeFragment.sharedPrefsHelpers;
        if (sharedPrefsHelper != null) {
            // The flag is stored before any attempt to show, so it is recorded even if the tooltip
            // never appears.
            sharedPrefsHelper.putBoolean("firstLaunch", true);
            RecyclerView recyclerView = animeFragment.recyclerView;
            if (recyclerView != null) {
                // No holder for position 0 means the list has nothing to anchor to, and the method
                // returns quietly.
                RecyclerView.ViewHolder it = recyclerView.findViewHolderForAdapterPosition(0);
                if (it != null) {
                    Balloon balloon = animeFragment.tooltipBalloon;
                    if (balloon != null) {
                        View anchor = it.itemView;
                        // Shows the balloon on the first item. Balloon skips it while shown,
                        // when its context is finishing or while the anchor is not attached.
                        balloon.show(anchor);
                        return;
                    } else {
                        e.k("balloon");
                        throw null;
                    }
                }
                return;
            }
            e.k("recyclerView");
            throw null;
        }
        e.k("sharedPrefsHelpers");
        throw null;
    }
}
