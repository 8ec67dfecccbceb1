/*
 * Shows the episode list of one anime: onCreate reads the anime id, type and title from the
 * arguments, picks the endpoint from the type, loads the user id and watched episode ids through
 * SharedPrefsHelper, and starts Remote Config. onViewCreated then requests the anime with its
 * episodes and hands the reply to AnimeEpisodesCallback. The static helpers act on a given
 * fragment: loadEpisodes fetches one episode by index, and toggleWatched flips an episode's
 * watched mark and saves the whole id list. A scroll listener hides the swap button while the list
 * scrolls down.
 */
package app.episode.links;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AnimeApi;
import app.api.UserDataCallback;
import app.network.cache.SharedPrefsHelper;
import app.ui.list.EpisodeAdapter;

import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.Anime;
import com.tordavel.tioanime3.model.AnimeResponse;
import com.tordavel.tioanime3.model.Episode;
import com.tordavel.tioanime3.model.EpisodeResponse;
import com.tordavel.tioanime3.model.UserData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EpisodesFragment extends Fragment {
	public RecyclerView recyclerView;
	public EpisodeAdapter episodesAdapter;
	public String animeSlug;
	public int animeId;
	public List<Episode> episodes;
	public Anime anime;
	public Episode episode;
	public SharedPrefsHelper sharedPrefsHelpers;
	/**
	 * Ids of episodes marked watched, loaded in onCreate and written back after every toggle; as a
	 * plain list it can hold an id twice.
	 */
	public List<Integer> watchedEpisodeIds = new ArrayList<>();
	public int userId;
	public String animeTitle;
	public String episodeTitle;
	public ProgressBar loadingBar;
	public boolean userFlag;
	public FirebaseRemoteConfig firebaseRemoteConfig;
	/**
	 * Static, so all instances share it and it keeps the value set by the last fragment whose type
	 * was 0 to 3.
	 */
	public static String FINAL_URL;
	public static AnimeApi apiService;
	
	//region LifeCicle Methods
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = this.getArguments();
		Integer animeType = null;
		// Without arguments the id defaults to 1 and the type stays null; with arguments a missing
		// type reads as 0.
		animeId = arguments != null ? arguments.getInt("animeId", 1) : 1;
		arguments = this.getArguments();
		if (null != arguments) {
			animeType = arguments.getInt("animeTypeInt", 0);
		}
		
		// Types 0 to 3 select the tv, movies, ovas or specials path; any other type, or no
		// arguments, leaves FINAL_URL as it was.
		if (animeType != null && animeType == 0) {
			FINAL_URL = "https://tioanime.com/api/tv/";
		} else if (animeType != null && animeType == 1) {
			FINAL_URL = "https://tioanime.com/api/movies/";
		} else if (animeType != null && animeType == 2) {
			FINAL_URL = "https://tioanime.com/api/ovas/";
		} else if (animeType != null && animeType == 3) {
			FINAL_URL = "https://tioanime.com/api/specials/";
		}
		
		arguments = this.getArguments();
		String title;
		if (null != arguments) {
			title = arguments.getString("animeTitle");
		} else {
			title = null;
		}
		
		// A missing title becomes an empty string, so animeTitle is never null.
		this.animeTitle = title == null ? "" : title;
		// The helper is initialised with this context before getInstance is called, and the user
		// id defaults to 0 when none is stored.
		SharedPrefsHelper.init(this.requireContext());
		this.sharedPrefsHelpers = SharedPrefsHelper.getInstance();
		this.userId = this.sharedPrefsHelpers.getInt("userId", 0);
		// Stored ids are added to the list created with the field rather than replacing it.
		List watchedIds = this.sharedPrefsHelpers.getList("watchedEpisodesIds", Integer.TYPE);
		if (watchedIds != null) {
			this.watchedEpisodeIds.addAll(watchedIds);
		}
		
		this.userFlag = getUserData(this.userId);
		
		FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
		this.firebaseRemoteConfig = remoteConfig;
		FirebaseRemoteConfigSettings.Builder settings = new FirebaseRemoteConfigSettings.Builder();
		// 60 × 60 × 6 = 21600 seconds, so a new fetch is made at most once every six hours.
		settings.setMinimumFetchIntervalInSeconds(60 * 60 * 6);
		FirebaseRemoteConfigSettings configSettings = settings.build();
		this.firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
		this.firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
		this.firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this.requireActivity(), app.anime.links.RemoteConfigListener.INSTANCE);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_episodes, container, false);
		FloatingActionButton swapIconFAB = view.findViewById(R.id.swap_fab);
		swapIconFAB.setOnClickListener(new SwapFabClickListener(this));
		
		loadingBar = view.findViewById(R.id.loading_bar);
		// Get reference to recyclerView
		recyclerView = view.findViewById(R.id.recycler_episodes);
		recyclerView.addOnScrollListener(new FabScrollListener(swapIconFAB));
		FastScrollerBuilder fastScrollerBuilder = new FastScrollerBuilder(recyclerView);
		fastScrollerBuilder.useMd2Style().build();
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (isAdded() && getActivity() != null) {
			apiService = (AnimeApi) MyApplication.getRetrofit().create(AnimeApi.class);
			StringBuilder builder = new StringBuilder();
			builder.append(FINAL_URL).append(animeId);
			// The endpoint is FINAL_URL followed by the anime id, e.g. type 1 and id 42 give the
			// movies path ending in 42; the user id is sent along with the request.
			Call<AnimeResponse> call = apiService.getEpisodes(builder.toString(), userId, "YOUR_API_KEY");
			if (call != null) {
				call.enqueue(new AnimeEpisodesCallback(this));
			}
		}
	}
	//endregion

	/**
	 * Method that hides FAB on scroll
	 */
	public static final class FabScrollListener extends RecyclerView.OnScrollListener {
		public final FloatingActionButton fab;
		public FabScrollListener(FloatingActionButton fab) {
			super();
			this.fab = fab;
		}
		
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			// Scrolling down (positive dy) hides the button and scrolling up shows it; a dy of 0
			// changes nothing.
			if (dy > 0) {
				this.fab.hide();
			} else if (dy < 0) {
				this.fab.show();
			}
		}
	}
	
	public static final void loadEpisodes(EpisodesFragment fragment, int index) {
		
		// variables
		AnimeApi api;
		String INFINITE_EPISODE_URL;
		Call<EpisodeResponse> episodeCall;
		
		//UI
		View loadingBar = fragment.loadingBar;
		// The loading bar is shown before the request is queued; this method itself never hides
		// it.
		loadingBar.setVisibility(View.VISIBLE);
		
		// Call Episode
		q.b0 episodeRetrofit = MyApplication.getRetrofit();
		api = (AnimeApi) episodeRetrofit.create(AnimeApi.class);
		// index is appended to the episodes path, e.g. index 7 gives a URL ending in 7.
		INFINITE_EPISODE_URL = "https://tioanime.com/api/episodes/" + index;
		episodeCall = api.getEpisode(INFINITE_EPISODE_URL, "YOUR_API_KEY");
		if (episodeCall != null) {
			episodeCall.enqueue(new EpisodeCallback(fragment));
		}
	}
	
	public static final void toggleWatched(EpisodesFragment fragment, boolean watchedStatus, int watchedInt, View view, ImageView watchedIcon) {
		// watchedStatus is the state before the toggle: true unmarks the episode (full opacity,
		// outline icon, id removed), false marks it (half opacity, filled icon, id added).
		if (watchedStatus) {
			if (null != view) {
				view.setAlpha(1.0F);
			}
			if (null != watchedIcon) {
				watchedIcon.setImageResource(R.drawable.ic_outline_remove_red_eye_24);
			}
			// Boxing with Integer.valueOf selects remove(Object), deleting the first matching id;
			// a bare int would call remove(int) and delete by position instead.
			fragment.watchedEpisodeIds.remove(Integer.valueOf(watchedInt));
		} else {
			if (null != view) {
				view.setAlpha(0.5F);
			}
			if (null != watchedIcon) {
				watchedIcon.setImageResource(R.drawable.ic_baseline_remove_red_eye_24);
			}
			fragment.watchedEpisodeIds.add(Integer.valueOf(watchedInt));
		}

		// The full list is written back on every call, keeping the stored copy in step with the
		// one in memory.
		SharedPrefsHelper helpers = fragment.sharedPrefsHelpers;
		helpers.saveList("watchedEpisodesIds", fragment.watchedEpisodeIds);
	}

	private final boolean getUserData(final int userId) {
		// A one-element array lets UserDataCallback write into a value this method can read.
		final boolean[] userFlag = {false};
		// A separate Retrofit instance with only a Gson converter is built on each call, and the
		// user id is appended to the user path.
		Retrofit.Builder builder = new Retrofit.Builder();
		builder.baseUrl("https://tioanime.com/api/user/");
		builder.addConverterFactory(GsonConverterFactory.create());
		Retrofit retrofit = builder.build();
		String userUrl = "https://tioanime.com/api/user/" + userId;
		Call<UserData> userCall = retrofit.create(AnimeApi.class).getUser(userUrl);
		if (null != userCall) {
			userCall.enqueue(new UserDataCallback(userFlag));
		}
		return userFlag[0];
	}
}
