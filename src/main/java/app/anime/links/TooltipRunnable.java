package app.anime.links;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.Balloon;

import h.i.l.x;

import java.util.Objects;

import app.network.cache.SharedPrefsHelper;
import l.p.b.e;

public final class TooltipRunnable implements Runnable {
    public final AnimeFragment fragment;

    public TooltipRunnable(AnimeFragment animeFragment) {
        this.fragment = animeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnimeFragment animeFragment = this.fragment;
        e.e(animeFragment, "this$0");
        // The tooltip is skipped entirely once firstLaunch is set.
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
                RecyclerView.b0 it = recyclerView.G(0);
                if (it != null) {
                    Balloon balloon = animeFragment.tooltipBalloon;
                    if (balloon != null) {
                        View anchor = it.f;
                        // Shows the balloon on the first item when it is not shown yet,
                        // its context is not finishing and the anchor is attached.
                        if (!balloon.j_3 && !balloon.k) {
                            Context context = balloon.n;
                            if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
                                if (x.g_2.b(anchor)) {
                                    // Set before posting, so a second run finds it set and does
                                    // not show the balloon twice.
                                    balloon.j_3 = true;
                                    Objects.requireNonNull(balloon.o);
                                    long delay = balloon.o.A;
                                    // A value of -1 schedules no delayed task; any other value is
                                    // a delay in milliseconds on the main thread.
                                    if (delay != -1L) {
                                        new Handler(Looper.getMainLooper()).postDelayed(new j.e.a.c(balloon), delay);
                                    }
                                    // Showing is posted to the anchor so it runs on a later pass
                                    // of the anchor's message queue.
                                    anchor.post(new j.e.a.i_2(balloon, anchor, balloon, anchor));
                                    return;
                                }
                            }
                        }
                        Objects.requireNonNull(balloon.o);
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
