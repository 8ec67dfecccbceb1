/*
 * Shows recently added animes in a list: onCreateView inflates the layout and keeps its
 * RecyclerView, then onViewCreated, which runs after it, requests the latest animes and hands the
 * response to a LatestAnimesCallback holding this fragment. The adapter and categories fields are
 * not assigned in this class.
 */
package app.anime.links;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.Category;
import com.tordavel.tioanime3.model.LatestAnimesResponse;

import java.util.List;

import app.api.AnimeApi;
import app.ui.list.CategoryAdapter;
import l.p.b.e;
import q.d;

public final class LatestAnimesFragment extends Fragment {
    public CategoryAdapter adapter;
    public List<Category> categories;
    public RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        e.e(view, "view");
        // The request is sent only when isAdded() is true and getContext() is non-null.
        if (isAdded() && getContext() != null) {
            // The request asks for the "recent" listing; when no call object comes back, nothing
            // is sent.
            d<LatestAnimesResponse> call = ((AnimeApi) MyApplication.getRetrofit().b(AnimeApi.class)).getLatestAnimes("recent", "YOUR_API_KEY");
            if (call != null) {
                call.G(new LatestAnimesCallback(this));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        e.e(layoutInflater, "inflater");
        View root = layoutInflater.inflate(R.layout.fragment_latest_animes, viewGroup, false);
        View findViewById = root.findViewById(R.id.recyclerview_latest_animes);
        e.d(findViewById, "root.findViewById(R.id.recyclerview_latest_animes)");
        RecyclerView recyclerView2 = (RecyclerView) findViewById;
        this.recyclerView = recyclerView2;
        if (recyclerView2 != null) {
            // Declares that item changes never alter the RecyclerView's own size, so adapter
            // updates can skip requesting a relayout of the list.
            recyclerView2.setHasFixedSize(true);
            return root;
        }
        e.k("recyclerView");
        throw null;
    }
}
