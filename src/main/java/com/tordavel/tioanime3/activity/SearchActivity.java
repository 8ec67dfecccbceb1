/*
 * Runs a text search through AnimeApi and shows the matches in a CategoryAdapter built over the
 * results list. The activity owns that list and refills it on each successful reply. The activity
 * is itself the query listener, the Retrofit callback and the row click listener, so every path
 * comes back here. Replies arrive on the main thread, where the list is cleared and refilled
 * before the adapter is notified.
 */
package com.tordavel.tioanime3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.ui.details.DetailsActivity;
import com.tordavel.tioanime3.model.Category;
import com.tordavel.tioanime3.model.LatestAnimesResponse;

import app.api.AnimeApi;
import app.ui.list.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A search field over a grid of results. A submitted query asks the API for matching animes; a
 * tap opens that anime's details with the same extras the schedule sends.
 */
public final class SearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, Callback<LatestAnimesResponse>, CategoryAdapter.CategoryClickListener {
    public final List<Category> results = new ArrayList<>();

    public CategoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        SearchView searchField = findViewById(R.id.search_field);
        searchField.setOnQueryTextListener(this);
        adapter = new CategoryAdapter(results, R.layout.list_item_anime_favorite, this);
        adapter.categoryClickListener = this;
        ((RecyclerView) findViewById(R.id.search_results)).setAdapter(adapter);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A blank query is refused with false so the SearchView handles it itself; "   " trims to
        // empty and sends no request.
        if (query.trim().isEmpty()) {
            return false;
        }
        // The trimmed text is what gets sent, so " one " is searched as "one".
        Call<LatestAnimesResponse> call = MyApplication.getRetrofit().create(AnimeApi.class).searchAnimes(query.trim(), "YOUR_API_KEY");
        call.enqueue(this);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the default handling, so searches happen only on
        // submit.
        return false;
    }

    @Override
    public void onResponse(Call<LatestAnimesResponse> call, Response<LatestAnimesResponse> response) {
        // A non-2xx status or an empty body keeps the previous results on screen and only shows
        // the error toast.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
            return;
        }
        results.clear();
        results.addAll(response.body().getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<LatestAnimesResponse> call, Throwable t) {
        Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(View view, int position) {
        Category category = results.get(position);
        Intent intent = new Intent(this, DetailsActivity.class);
        // A missing source falls back to type 0 and an empty title, so DetailsActivity gets both
        // extras either way.
        intent.putExtra("animeTypeInt", category.getSource() != null ? category.getSource().getType() : 0);
        intent.putExtra("animeId", category.getId());
        String title = category.getSource() != null ? category.getSource().getMain_title() : null;
        intent.putExtra("animeTitle", title != null ? title : "");
        intent.putExtra("animePosterUrl", adapter.getItemImageThumb(position));
        startActivity(intent);
    }
}
