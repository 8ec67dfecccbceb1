/*
 * Builds the info tab from fragment_info. It reads the anime's id and type from its arguments and
 * the user id from shared preferences, then requests the anime. AnimeDetailsCallback fills the
 * public views from that answer. Each list button has its own ListButtonListener: at click time it
 * reads the matching Boolean flag and sends a delete or an add. On success it flips that flag and
 * restyles the button. The flags and views are public fields that the callbacks share with this
 * fragment.
 */
package app.episode.links;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AnimeApi;
import app.network.cache.SharedPrefsHelper;
import app.ui.list.RelatedsAdapter;

import com.google.android.material.chip.ChipGroup;
import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.Anime;
import com.tordavel.tioanime3.model.AnimeResponse;
import com.tordavel.tioanime3.model.PostMyListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The info tab of the details screen. AnimeDetailsCallback fills its views from the anime's
 * answer; the three buttons add the anime to, or delete it from, the user's lists.
 */
public final class DetailsFragment extends Fragment {
	// Paths of the anime types 0–3, relative to the API's base URL
	private static final String[] TYPE_PATHS = {"tv/", "movies/", "ovas/", "specials/"};
	/**
	 * Static, so one instance is shared by every DetailsFragment.
	 */
	public static Retrofit jikanRetrofit;
	public TextView favoriteButton;
	public TextView pendingButton;
	public TextView finishedButton;
	public RecyclerView recyclerView;
	public RelatedsAdapter relatedsAdapter;
	public ChipGroup chipGroup;
	public TextView typeText;
	public TextView yearText;
	public TextView seasonText;
	public TextView emissionText;
	public TextView synopsis;
	public TextView scoreText;
	public Anime anime;
	/**
	 * Boxed, so these may be null; ListButtonListener treats null as not in the list.
	 */
	public Boolean isFavorite;
	public Boolean isFinished;
	public Boolean isPending;
	public int malId;
	public int animeId;
	public int userId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_info, container, false);
		favoriteButton = view.findViewById(R.id.favorite_button);
		pendingButton = view.findViewById(R.id.pending_button);
		finishedButton = view.findViewById(R.id.finished_button);
		recyclerView = view.findViewById(R.id.recycler_related);
		chipGroup = view.findViewById(R.id.chip_group);
		typeText = view.findViewById(R.id.type_text);
		yearText = view.findViewById(R.id.year_text);
		seasonText = view.findViewById(R.id.season_text);
		emissionText = view.findViewById(R.id.emission_text);
		synopsis = view.findViewById(R.id.synopsis);
		scoreText = view.findViewById(R.id.score_text);
		// The list name becomes the {list} path segment of the add and delete requests.
		favoriteButton.setOnClickListener(new ListButtonListener("favorites", favoriteButton, R.string.add_favorite, R.string.delete_favorite));
		pendingButton.setOnClickListener(new ListButtonListener("pendings", pendingButton, R.string.add_pending, R.string.delete_pending));
		finishedButton.setOnClickListener(new ListButtonListener("finishes", finishedButton, R.string.add_finished, R.string.delete_finished));
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		// Without arguments the id falls back to 1 and the type to 0, which picks "tv/".
		animeId = arguments != null ? arguments.getInt("animeId", 1) : 1;
		int type = arguments != null ? arguments.getInt("animeTypeInt", 0) : 0;
		SharedPrefsHelper.init(requireContext());
		// A user id of 0 is sent when none was stored.
		userId = SharedPrefsHelper.getInstance().getInt("userId", 0);
		// A relative URL resolves against the API's base URL, e.g. type 0 and id 42 give ".../tv/42".
		Call<AnimeResponse> call = api().getEpisodes(TYPE_PATHS[type] + animeId, userId, "YOUR_API_KEY");
		call.enqueue(new AnimeDetailsCallback(this));
	}

	/**
	 * Creates an AnimeApi proxy from MyApplication's Retrofit each time it is called.
	 */
	private static AnimeApi api() {
		return (AnimeApi) MyApplication.getRetrofit().create(AnimeApi.class);
	}

	/**
	 * Adds the anime to one list, or deletes it when the flag says it is there, and switches the
	 * button's text and colour once the API agrees.
	 */
	public final class ListButtonListener implements View.OnClickListener, Callback<PostMyListResponse> {
		public final String list;
		public final TextView button;
		public final int addText;
		public final int deleteText;
		// The layout's colour, shown again after a delete
		public final ColorStateList addColor;
		/**
		 * Set on each click and read by onResponse, so the new state is the opposite of what was
		 * sent.
		 */
		public boolean inList;

		public ListButtonListener(String list, TextView button, int addText, int deleteText) {
			this.list = list;
			this.button = button;
			this.addText = addText;
			this.deleteText = deleteText;
			// Read here, in onCreateView, before any response has recoloured the button.
			this.addColor = button.getTextColors();
		}

		private Boolean flag() {
			// Any list name other than favorites or pendings maps to isFinished.
			return list.equals("favorites") ? isFavorite : list.equals("pendings") ? isPending : isFinished;
		}

		@Override
		public void onClick(View view) {
			// Boolean.TRUE.equals turns a null flag into false, so an unknown state sends an add.
			inList = Boolean.TRUE.equals(flag());
			(inList ? api().deleteFromList(list, userId, animeId, "YOUR_API_KEY")
				: api().addToList(list, userId, animeId, "YOUR_API_KEY")).enqueue(this);
		}

		@Override
		public void onResponse(Call<PostMyListResponse> call, Response<PostMyListResponse> response) {
			// A refused answer or a detached fragment goes to onFailure, which toasts only while
			// attached; the flag and button stay as they were.
			if (!response.isSuccessful() || !isAdded()) {
				onFailure(call, null);
				return;
			}
			// E.g. when inList is true a delete succeeded, so now is false: the flag clears and
			// the button shows the add text in the layout colour.
			Boolean now = !inList;
			if (list.equals("favorites")) {
				isFavorite = now;
			} else if (list.equals("pendings")) {
				isPending = now;
			} else {
				isFinished = now;
			}
			if (now) {
				// A fixed colour marks the delete state.
				button.setTextColor(Color.parseColor("#cf6679"));
			} else {
				button.setTextColor(addColor);
			}
			button.setText(now ? deleteText : addText);
		}

		@Override
		public void onFailure(Call<PostMyListResponse> call, Throwable throwable) {
			if (isAdded()) {
				Toast.makeText(getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
