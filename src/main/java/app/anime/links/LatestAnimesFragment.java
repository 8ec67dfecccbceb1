package app.anime.links;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.Category;
import com.tordavel.tioanime3.model.LatestAnimesResponse;

import h.n.c.m_2;

import java.util.List;

import app.api.AnimeApi;
import app.ui.list.CategoryAdapter;
import l.p.b.e;
import q.d;

public final class LatestAnimesFragment extends m_2 {
    public CategoryAdapter adapter;
    public List<Category> categories;
    public RecyclerView recyclerView;

    @Override // h.n.c.m_2
    public void k0(View view, Bundle bundle) {
        e.e(view, "view");
        // The request is sent only when H() is true and k() is non-null.
        if (H() && k() != null) {
            d<LatestAnimesResponse> call = ((AnimeApi) MyApplication.getRetrofit().b(AnimeApi.class)).getLatestAnimes("recent", "YOUR_API_KEY");
            if (call != null) {
                // LatestAnimesCallback gets this fragment to handle the response. A null call is
                // dropped quietly.
                call.G(new LatestAnimesCallback(this));
            }
        }
    }

    @Override // h.n.c.m_2
    public View U(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        e.e(layoutInflater, "inflater");
        View root = layoutInflater.inflate(R.layout.fragment_latest_animes, viewGroup, false);
        View findViewById = root.findViewById(R.id.recyclerview_latest_animes);
        e.d(findViewById, "root.findViewById(R.id.recyclerview_latest_animes)");
        RecyclerView recyclerView2 = (RecyclerView) findViewById;
        this.recyclerView = recyclerView2;
        if (recyclerView2 != null) {
            // The list's size never depends on its adapter's contents, so RecyclerView can skip
            // relayout when items change.
            recyclerView2.setHasFixedSize(true);
            return root;
        }
        e.k("recyclerView");
        throw null;
    }
}
