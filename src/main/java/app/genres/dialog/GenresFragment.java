/*
 * Shows one directory tab and reloads it with the chosen filters. Genre choices live in two
 * places: checkedGenres, which the multi-choice dialog ticks in place, and selectedGenres, the
 * values sent. applyFilters reads the tab kind from the arguments and the years from the sheet's
 * inputs. It hands the answer to directoryCallback, which sets a new CategoryAdapter whose taps
 * open DetailsActivity. onCreate must run before onCreateView, which needs the genre array.
 */
package app.genres.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.ui.details.DetailsActivity;
import com.tordavel.tioanime3.model.Category;
import com.tordavel.tioanime3.model.LatestAnimesResponse;

import app.api.AnimeApi;
import app.ui.list.CategoryAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One directory tab: the animes of the kind its "fragmentType" argument names (tv, movie, ova or
 * special), narrowed by the genres and years chosen in the filter sheet.
 */
public final class GenresFragment extends Fragment {
    public AlertDialog genresDialog;
    public String[] genresValues;
    /**
     * Holds genre values, joined with commas in applyFilters.
     */
    public final List<String> selectedGenres = new ArrayList<>();

    /**
     * Sized to genresValues and passed to the dialog, which ticks and unticks its entries in
     * place.
     */
    private boolean[] checkedGenres;
    private RecyclerView recyclerView;
    private TextInputEditText startYearInput, endYearInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled in onCreate so the array exists before onCreateView hands it to the dialog.
        genresValues = getResources().getStringArray(R.array.genres_values);
        checkedGenres = new boolean[genresValues.length];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_genres, container, false);
        recyclerView = root.findViewById(R.id.recyclerview_genres);
        // Built once per view; its choices land in checkedGenres and go to GenresChoiceListener.
        genresDialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.directory_genres)
                .setMultiChoiceItems(R.array.genres_names, checkedGenres, new GenresChoiceListener(this))
                .setPositiveButton(R.string.directory_accept, new GenresDialogDismissListener(this))
                .create();
        BottomSheetDialog filtersSheet = new BottomSheetDialog(requireContext());
        filtersSheet.setContentView(R.layout.dialog_filters);
        // Kept as fields so applyFilters and the clear button read the same inputs.
        startYearInput = filtersSheet.findViewById(R.id.year_start_input);
        endYearInput = filtersSheet.findViewById(R.id.year_end_input);
        filtersSheet.findViewById(R.id.genres_button).setOnClickListener(new GenresDialogOpenListener(this));
        filtersSheet.findViewById(R.id.clear_button).setOnClickListener(new YearInputsClearListener(startYearInput, endYearInput, this));
        filtersSheet.findViewById(R.id.apply_button).setOnClickListener(new ApplyClickListener(this, filtersSheet));
        root.findViewById(R.id.filter_button).setOnClickListener(new BottomSheetShowListener(filtersSheet.getBehavior(), filtersSheet));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs with no genres and empty years, so no filter is sent.
        applyFilters();
    }

    /**
     * Asks for the animes of this tab's kind with the chosen genres and years; none chosen sends
     * no filter.
     */
    public void applyFilters() {
        // requireArguments throws when the fragment was created without arguments.
        String type = requireArguments().getString("fragmentType");
        // Every kind but tv gets an s, e.g. "movie" becomes "movies". Genres ["action","drama"]
        // join to "action,drama". With no genre chosen the value is null, which Retrofit drops
        // just as it drops blank years.
        MyApplication.getRetrofit().create(AnimeApi.class)
                .getDirectory("tv".equals(type) ? type : type + "s",
                        selectedGenres.isEmpty() ? null : TextUtils.join(",", selectedGenres),
                        yearOf(startYearInput), yearOf(endYearInput), "YOUR_API_KEY")
                .enqueue(directoryCallback);
    }

    /**
     * Forgets the chosen genres and unticks them in the dialog.
     */
    public void resetFilters() {
        // The list, the array and the dialog's visible ticks are three separate states, so all
        // three are cleared.
        selectedGenres.clear();
        Arrays.fill(checkedGenres, false);
        // The ListView keeps its own checked state, which Arrays.fill does not reach.
        genresDialog.getListView().clearChoices();
    }

    private static String yearOf(TextInputEditText input) {
        // Surrounding spaces are dropped, e.g. " 2010 " gives "2010"; a blank input gives null.
        String year = input.getText().toString().trim();
        return year.isEmpty() ? null : year;
    }

    /**
     * A field, so every request of this fragment shares one callback that reaches its views.
     */
    private final Callback<LatestAnimesResponse> directoryCallback = new Callback<LatestAnimesResponse>() {
        @Override
        public void onResponse(Call<LatestAnimesResponse> call, Response<LatestAnimesResponse> response) {
            if (response.isSuccessful() && isAdded()) {
                // A fresh adapter replaces the whole list on each answer.
                CategoryAdapter adapter = new CategoryAdapter(response.body().getData(), R.layout.list_item_anime_emission, requireActivity());
                adapter.categoryClickListener = (itemView, position) -> openAnimeDetails(adapter, position);
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public void onFailure(Call<LatestAnimesResponse> call, Throwable t) {
            if (isAdded()) {
                Toast.makeText(getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void openAnimeDetails(CategoryAdapter adapter, int position) {
        // Reads from the adapter's own list, the one the tapped row came from.
        Category category = adapter.categories.get(position);
        Intent intent = new Intent(requireActivity(), DetailsActivity.class);
        intent.putExtra("animeTypeInt", category.getSource().getType());
        intent.putExtra("animeId", category.getId());
        intent.putExtra("animeTitle", category.getSource().getMain_title());
        intent.putExtra("animePosterUrl", adapter.getItemImageThumb(position));
        requireActivity().startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity()).toBundle());
    }
}
