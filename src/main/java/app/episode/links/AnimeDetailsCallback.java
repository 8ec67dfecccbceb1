/*
 * Handles the reply to an anime-details request by copying the returned anime into a
 * DetailsFragment and filling its views: list-status buttons, related list, genre chips, type,
 * year, season, airing status and synopsis. Once the fragment is filled, it reads the anime's MAL
 * id and starts a second request through a Retrofit instance kept in a static field of
 * DetailsFragment, passing that reply to JikanCallback. The nested RelatedClickListener is
 * installed on the related list's adapter and opens another details screen for the tapped entry.
 * All work goes through the fragment's public fields, which are dereferenced without checks, so
 * those views must be set before the reply arrives.
 */
package app.episode.links;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import app.api.AnimeApi;
import app.network.cache.CacheInterceptor;
import app.ui.list.RelatedsAdapter;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.ui.details.DetailsActivity;
import com.tordavel.tioanime3.model.Anime;
import com.tordavel.tioanime3.model.AnimeResponse;
import com.tordavel.tioanime3.model.Genre;
import com.tordavel.tioanime3.model.JikanResponse;
import com.tordavel.tioanime3.model.Related;
import com.tordavel.tioanime3.model.UserListStatus;
import com.google.android.material.chip.Chip;

import java.io.File;
import java.util.List;
import java.util.Objects;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AnimeDetailsCallback implements Callback<AnimeResponse> {
	/**
	 * Fragment whose fields this callback reads and writes; it is also handed to the related-list
	 * listener and to JikanCallback.
	 */
	public final DetailsFragment fragment;
	
	@Override
	public void onResponse(Call<AnimeResponse> call, Response<AnimeResponse> response) {
		Anime anime;
		Log.d("nomames:", call.request().toString());
		// Nothing happens for an unsuccessful status or a detached fragment, since requireActivity
		// and requireContext below throw when the fragment is not attached.
		if (response.isSuccessful() && this.fragment.isAdded()) {
			DetailsFragment fragment = this.fragment;
			AnimeResponse body = response.body();
			if (body != null) {
				anime = body.getData();
			} else {
				anime = null;
			}
			// A missing body or missing data ends in a NullPointerException here rather than
			// leaving fragment.anime null for the steps below.
			fragment.anime = Objects.requireNonNull(anime);
			UserListStatus users = fragment.anime.getUsers();
			// Each flag becomes null when the anime has no user status; the Objects.equals checks
			// below treat null like false.
			fragment.isFavorite = users != null ? Boolean.valueOf(users.getFavorite()) : null;
			users = fragment.anime.getUsers();
			fragment.isFinished = users != null ? Boolean.valueOf(users.getFinished()) : null;
			users = fragment.anime.getUsers();
			fragment.isPending = users != null ? Boolean.valueOf(users.getPending()) : null;
			// Only a true flag changes a button, giving it the removal label and the highlight
			// colour; false or null leaves the inflated text as it is.
			if (Objects.equals(this.fragment.isFavorite, Boolean.TRUE)) {
				TextView favoriteButton = this.fragment.favoriteButton;
				favoriteButton.setTextColor(Color.parseColor("#cf6679"));
				favoriteButton = this.fragment.favoriteButton;
				favoriteButton.setText(R.string.delete_favorite);
			}
			
			if (Objects.equals(this.fragment.isPending, Boolean.TRUE)) {
				TextView pendingButton = this.fragment.pendingButton;
				pendingButton.setTextColor(Color.parseColor("#cf6679"));
				pendingButton = this.fragment.pendingButton;
				pendingButton.setText(R.string.delete_pending);
			}
			
			if (Objects.equals(this.fragment.isFinished, Boolean.TRUE)) {
				TextView finishedButton = this.fragment.finishedButton;
				finishedButton.setTextColor(Color.parseColor("#cf6679"));
				finishedButton = this.fragment.finishedButton;
				finishedButton.setText(R.string.delete_finished);
			}
			
			Anime currentAnime = this.fragment.anime;
			List<Related> related = currentAnime.getRelateds();
			fragment = this.fragment;
			FragmentActivity activity = fragment.requireActivity();
			// A new adapter replaces any earlier one on each successful reply, and its click
			// listener is set before it is attached to the list.
			fragment.relatedsAdapter = new RelatedsAdapter(related, R.layout.list_item_anime_related, (Context) activity);
			fragment = this.fragment;
			RelatedsAdapter relatedsAdapter = fragment.relatedsAdapter;
			relatedsAdapter.itemClickListener = new RelatedClickListener(fragment);
			fragment.recyclerView.setAdapter(relatedsAdapter);
			
			currentAnime = this.fragment.anime;
			List<Genre> genres = currentAnime.getGenres();
			// The size is read once; genre titles may hold markup, so Jsoup parsing plus text()
			// keeps only plain text, e.g. the entity &amp; becomes &.
			int size = genres.size();
			for (int i = 0; i < size;) {
				CheckBox chip = new Chip(this.fragment.chipGroup.getContext());
				chip.setText(Jsoup.parse(genres.get(i).getTitle()).text());
				this.fragment.chipGroup.addView(chip);
				++i;
			}
			
			currentAnime = this.fragment.anime;
			// Types 0 to 3 pick the TV, movie, OVA and special strings; any other value leaves
			// typeText unchanged.
			switch (currentAnime.getType()) {
				case 0:
					this.fragment.typeText.setText(R.string.tv);
					break;
				case 1:
					this.fragment.typeText.setText(R.string.movie);
					break;
				case 2:
					this.fragment.typeText.setText(R.string.ova);
					break;
				case 3:
					this.fragment.typeText.setText(R.string.special);
					break;
				default:
			}
			
			TextView yearText = fragment.yearText;
			currentAnime = fragment.anime;
			yearText.setText(currentAnime.getStart_date());
			
			currentAnime = this.fragment.anime;
			// Season codes 1 to 4 pick the spring, autumn, summer and winter strings in that
			// order; other values, including 0, leave seasonText unchanged.
			switch (currentAnime.getSeason()) {
				case 1:
					this.fragment.seasonText.setText(R.string.spring);
					break;
				case 2:
					this.fragment.seasonText.setText(R.string.autumn);
					break;
				case 3:
					this.fragment.seasonText.setText(R.string.summer);
					break;
				case 4:
					this.fragment.seasonText.setText(R.string.winter);
					break;
				default:
			}
			
			currentAnime = this.fragment.anime;
			// The anime's status gives the airing text: 1 is airing, anything else finished.
			TextView emissionText = this.fragment.emissionText;
			emissionText.setText(currentAnime.getStatus() == 1
				? R.string.status_airing : R.string.status_finished);
			
			TextView synopsis = fragment.synopsis;
			currentAnime = fragment.anime;
			// Like the genre titles, the synopsis is stripped of markup before display.
			synopsis.setText(Jsoup.parse(currentAnime.getSynopsis()).text());
			
			currentAnime = fragment.anime;
			Integer malId = currentAnime.getMal_id();
			// A missing MAL id falls back to 0, which is still appended to the URL, e.g. id 21
			// gives a URL ending in /21.
			fragment.malId = malId != null ? malId : 0;
			String jikanUrl = "https://api.jikan.moe/v3/anime/" + this.fragment.malId;
			
			// The instance is built once and kept in a static field, so later details screens
			// reuse it together with its OkHttp disk cache and cache interceptor.
			if (DetailsFragment.jikanRetrofit == null) {
				Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
				retrofitBuilder.baseUrl("https://api.jikan.moe/v3/anime/");
				retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
				Context context = fragment.requireContext();
				CacheInterceptor cacheInterceptor = new CacheInterceptor(context);
				OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
				File cacheDir = context.getCacheDir();
				// 52428800 is 50 × 1024 × 1024, a 50 MiB cache in the app's cache directory; with
				// no cache directory the client runs without a cache.
				httpClient.cache(cacheDir != null ? new Cache(cacheDir, (long) 52428800) : null);
				httpClient.addInterceptor(cacheInterceptor);
				retrofitBuilder.client(httpClient.build());
				DetailsFragment.jikanRetrofit = retrofitBuilder.build();
			}
			
			// Each null check only skips the next step, so the request is sent only when the
			// instance, the API proxy and the call all exist; the full URL built above goes to
			// getAnimeDetails.
			Retrofit jikanRetrofit = DetailsFragment.jikanRetrofit;
			AnimeApi jikanApi;
			Call<JikanResponse> jikanCall = null;
			if (jikanRetrofit != null) {
				jikanApi = jikanRetrofit.create(AnimeApi.class);
			} else {
				jikanApi = null;
			}
			if (jikanApi != null) {
				jikanCall = jikanApi.getAnimeDetails(jikanUrl);
			}
			if (null != jikanCall) {
				jikanCall.enqueue(new JikanCallback(fragment));
			}
		}
	}
	
	@Override
	public void onFailure(Call<AnimeResponse> call, Throwable throwable) {
		Log.e("nomames:", throwable.toString());
		// The toast is skipped for a detached fragment, whose context would be null.
		if (fragment.isAdded()) {
			Toast.makeText(fragment.getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
		}
	}

	public AnimeDetailsCallback(DetailsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * Called when an item in the related list is selected,
	 * opens the details activity of that anime
	 */
	public static final class RelatedClickListener implements RelatedsAdapter.OnItemClickListener {
		/**
		 * Owning fragment; its current relatedsAdapter items are read on every click rather than
		 * captured at construction.
		 */
		public final DetailsFragment fragment;

		public RelatedClickListener(DetailsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onItemClick(View view, int position) {
			// The intent carries the entry's type, id, title and a poster URL under the keys
			// animeTypeInt, animeId, animeTitle and animePosterUrl, and the bundle adds a
			// scene-transition animation.
			final Intent intent = new Intent((Context) this.fragment.requireActivity(), DetailsActivity.class);
			Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this.fragment.requireActivity()).toBundle();
			RelatedsAdapter adapter = this.fragment.relatedsAdapter;
			// position indexes the adapter's items list directly, and the item there is cast to
			// Related.
			Related related = (Related) adapter.items.get(position);
			intent.putExtra("animeTypeInt", related.getType());
			adapter = this.fragment.relatedsAdapter;
			
			related = (Related) adapter.items.get(position);
			intent.putExtra("animeId", related.getId());
			adapter = this.fragment.relatedsAdapter;
			
			Related selected = (Related) adapter.items.get(position);
			intent.putExtra("animeTitle", selected.getTitle());
			adapter = this.fragment.relatedsAdapter;
			
			selected = (Related) adapter.items.get(position);
			// The poster file name is the entry's id plus .jpg, e.g. id 500 gives 500.jpg under
			// the uploads path.
			intent.putExtra("animePosterUrl", "https://tioanime.com/uploads/portadas/" + selected.getId() + ".jpg");
			this.fragment.requireActivity().startActivity(intent, bundle);
		}
	}
}
