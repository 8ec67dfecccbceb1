/*
 * Turns the latest-animes answer into LatestAnimesFragment's list. A successful answer is stored
 * on the fragment, wrapped in a CategoryAdapter and set on its RecyclerView. Each row tap then
 * builds the details intent from that stored list. The callback and its click handler share the
 * fragment's public fields, so its recyclerView must exist before the answer arrives.
 */
package app.anime.links;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.ui.details.DetailsActivity;
import com.tordavel.tioanime3.model.Category;
import com.tordavel.tioanime3.model.CategorySource;
import com.tordavel.tioanime3.model.LatestAnimesResponse;

import app.ui.list.CategoryAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the latest animes; a tap opens DetailsActivity with the extras EmissionFragment sends.
 */
public final class LatestAnimesCallback implements Callback<LatestAnimesResponse> {
    public final LatestAnimesFragment fragment;

    public LatestAnimesCallback(LatestAnimesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<LatestAnimesResponse> call, Response<LatestAnimesResponse> response) {
        // A null response and a non-2xx status both count as no body.
        LatestAnimesResponse body = response != null && response.isSuccessful() ? response.body() : null;
        // A fragment no longer attached is skipped, since requireActivity below would throw.
        if (body == null || !fragment.isAdded()) {
            return;
        }
        // Stored on the fragment so the click handler looks rows up in the same list the adapter
        // shows.
        fragment.categories = body.getData();
        CategoryAdapter adapter = new CategoryAdapter(fragment.categories, R.layout.list_item_anime_emission, fragment.requireActivity());
        adapter.categoryClickListener = (view, position) -> {
            Category category = fragment.categories.get(position);
            CategorySource source = category.getSource();
            String title = source != null ? source.getMain_title() : null;
            // A missing source falls back to type 0 and an empty title, so DetailsActivity gets
            // both extras even then.
            Intent intent = new Intent(fragment.requireActivity(), DetailsActivity.class)
                    .putExtra("animeTypeInt", source != null ? source.getType() : 0)
                    .putExtra("animeId", category.getId())
                    .putExtra("animeTitle", title != null ? title : "")
                    .putExtra("animePosterUrl", adapter.getItemImageThumb(position));
            fragment.requireActivity().startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity()).toBundle());
        };
        fragment.adapter = adapter;
        fragment.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailure(Call<LatestAnimesResponse> call, Throwable t) {
        // Logged whether or not the fragment is attached; the toast needs a context, so it waits
        // for isAdded.
        Log.e("nomames:", String.valueOf(t));
        if (fragment.isAdded()) {
            Toast.makeText(fragment.getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }
}
