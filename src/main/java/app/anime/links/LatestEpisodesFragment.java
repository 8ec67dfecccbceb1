/*
 * Fragment that lists the newest episodes and opens a detail sheet for one of them. onCreate
 * prepares state before any view exists: the preferences helper singleton, a long-press tooltip,
 * the saved watched-episode ids, the first-launch flag and stored user id, a user-data request,
 * and the remote config fetch. onCreateView inflates the layout and keeps the loading bar and
 * list. onViewCreated then sends the latest-episodes request to LatestEpisodesCallback.
 * loadEpisode shows the bar and asks for one episode, and EpisodeCallback writes that reply into
 * episodeData and hides the bar again.
 */
package app.anime.links;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.Episode;
import com.tordavel.tioanime3.model.EpisodeResponse;
import com.tordavel.tioanime3.model.LatestEpisode;
import com.tordavel.tioanime3.model.LatestEpisodesResponse;
import com.tordavel.tioanime3.model.UserData;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import app.api.AnimeApi;
import app.api.UserDataCallback;
import app.network.cache.PrefsInitException;
import app.network.cache.SharedPrefsHelper;
import app.ui.list.LatestEpisodeAdapter;

import java.util.ArrayList;
import java.util.List;

import l.p.b.e;
import q.b0;
import q.d;

import retrofit2.converter.gson.GsonConverterFactory;

public final class LatestEpisodesFragment extends Fragment {
    /**
     * Static, so every instance of the fragment shares it. It is set in onViewCreated.
     */
    public static AnimeApi apiService;
    public ProgressBar loadingBar;
    public RecyclerView recyclerView;
    public boolean firstLaunch;
    /**
     * Filled by EpisodeCallback when an episode reply arrives. It is null before the first reply.
     */
    public Episode episodeData;
    public FirebaseRemoteConfig firebaseRemoteConfig;
    public boolean isPremium;
    public boolean userFlag;
    public LatestEpisodeAdapter adapter;
    public Balloon tooltipBalloon;
    public List<LatestEpisode> latestEpisodes;
    public String lastUrl;
    public String lastTitle;
    public int userId;
    public SharedPrefsHelper sharedPrefsHelpers;
    /**
     * Created at field initialization, so the addAll in onCreate always has a list to add to.
     */
    public List<Integer> watchedEpisodesIds = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned on every onCreate before the singleton check, so the helper reads the default
        // preferences of this fragment's context.
        SharedPrefsHelper.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Double-checked creation. The outer test skips the lock once the instance exists, and the
        // inner test keeps two threads from both creating one.
        if (SharedPrefsHelper.instance == null) {
            if (SharedPrefsHelper.sharedPreferences != null) {
                synchronized(SharedPrefsHelper.class) {
                    if (SharedPrefsHelper.instance == null) {
                        SharedPrefsHelper.instance = new SharedPrefsHelper();
                    }
                }
            } else {
                // Reached only when getDefaultSharedPreferences gave null. sneakyThrow lets the checked
                // PrefsInitException leave R undeclared, and the leading throw ends the branch for
                // the compiler.
                throw sneakyThrow(new PrefsInitException("SharedPreferencesHelpers must be initialized inside your application class by calling SharedPreferencesHelpers.init(getApplicationContext)"));
            }
        }

        SharedPrefsHelper helper = SharedPrefsHelper.instance;
        e.c(helper);
        sharedPrefsHelpers = helper;
        FragmentActivity activity = requireActivity();
        e.d(activity, "requireActivity()");

        // Tooltip telling the user to long-press for more options
        Balloon.Builder builder = new Balloon.Builder(activity);
        builder.setArrowSize(10);
        ArrowOrientation orientation = ArrowOrientation.TOP;
        e.e(orientation, "value");
        builder.setArrowOrientation(orientation);
        builder.setIsVisibleArrow(true);
        // A width ratio of 0.7 makes the balloon 70% of the screen width, and an arrow position of
        // 0.5 centers the arrow along its edge.
        builder.setWidthRatio(0.7F);
        builder.setHeight(60);
        builder.setTextSize(15F);
        builder.setArrowPosition(0.5F);
        builder.setCornerRadius(5F);
        builder.setAlpha(1F);

        builder.setText("Mantén pulsado para más opciones");
        builder.setTextColor(-16777216);
        int accentColor = ContextCompat.getColor(requireActivity(), R.color.colorAccent);
        builder.setBackgroundColor(accentColor);
        BalloonAnimation animation = BalloonAnimation.FADE;
        e.e(animation, "value");
        builder.setBalloonAnimation(animation);

        Context ctx = activity;
        // Built once per onCreate and kept in a field for later display.
        tooltipBalloon = new Balloon(ctx, builder);

        SharedPrefsHelper prefs = sharedPrefsHelpers;
        if (prefs == null) {
            e.k("sharedPrefsHelpers");
            throw null;
        }
        // Saved ids are read back as ints. The null check covers the case where no list comes
        // back, leaving the field's list empty.
        List savedIds = prefs.getList("watchedEpisodesIds", int.class);
        if (savedIds != null) {
            watchedEpisodesIds.addAll(savedIds);
        }
        prefs = sharedPrefsHelpers;
        if (prefs == null) {
            e.k("sharedPrefsHelpers");
            throw null;
        }
        // Defaults to false while the key has never been stored, so the first run shows the
        // tooltip; TooltipRunnable stores true.
        firstLaunch = prefs.getBoolean("firstLaunch", false);
        prefs = sharedPrefsHelpers;
        if (prefs == null) {
            e.k("sharedPrefsHelpers");
            throw null;
        }
        // 0 is passed as the default. The value is kept in userId and also used in the request
        // path below.
        int id = userId = prefs.getInt("userId", 0);

        // Request the user's data
        boolean[] res = new boolean[]{false};
        b0.b bs = new b0.b();
        bs.a("https://tioanime.com/api/user/");
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        bs.d.add(converterFactory);
        b0 retrofit = bs.b();

        // The user id is appended to the base path. For example, a userId of 42 gives a request
        // path ending in 42.
        d<UserData> userCall = retrofit
                .b(AnimeApi.class)
                .getUserData("https://tioanime.com/api/user/" + id);
        if (userCall != null) {
            userCall.G(new UserDataCallback(res));
        }
        isPremium = res[0];
        userFlag = res[0];

        // Remote config with a 21600 second setting and the xml defaults
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        e.d(remoteConfig, "getInstance()");
        firebaseRemoteConfig = remoteConfig;
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 21600 seconds is six hours between fetches.
        settingsBuilder.setMinimumFetchIntervalInSeconds(21600L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        e.d(settings, "Builder()\n              \u2026\n                .build()");
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The listener is tied to the activity, so the Task API drops it when that activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity(), RemoteConfigListener.INSTANCE);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e.e(view, "view");

        // Without isAdded() and a non-null getContext(), no request is made and the list stays empty.
        if (isAdded() && getContext() != null) {
            // Uses the shared Retrofit from MyApplication. onCreate builds its own instance for
            // the user request instead.
            Object service = MyApplication.getRetrofit().b(AnimeApi.class);
            e.d(service, "MyApplication.retrofit.c\u2026meApiService::class.java)");
            apiService = (AnimeApi) service;
            d<LatestEpisodesResponse> call = apiService.getLatestEpisodes("YOUR_API_KEY");
            Log.d("nomames:", String.valueOf(call));
            if (call != null) {
                call.G(new LatestEpisodesCallback(this));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e.e(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_latest_episodes, container, false);
        View child = root.findViewById(R.id.loading_bar);
        e.d(child, "root.findViewById(R.id.loading_bar)");
        // Kept in a field because loadEpisode and EpisodeCallback change this bar's visibility.
        loadingBar = (ProgressBar) child;
        child = root.findViewById(R.id.recyclerview_latest_episodes);
        e.d(child, "root.findViewById(R.id.r\u2026clerview_latest_episodes)");
        recyclerView = (RecyclerView) child;
        return root;
    }

    /**
     * Takes the fragment explicitly because the method is static. It shows the loading bar (0 is
     * View.VISIBLE) and then requests the episode by id; for example, an episodeId of 7 gives a
     * path ending in 7. The position is handed to EpisodeCallback, which hides the bar again on
     * either reply.
     */
    public static final void loadEpisode(LatestEpisodesFragment fragment, final int position, final int episodeId) {
        ProgressBar bar = fragment.loadingBar;
        if (bar == null) {
            e.k("loadingBar");
            throw null;
        }
        bar.setVisibility(0);
        d<EpisodeResponse> call = MyApplication.getRetrofit().b(AnimeApi.class)
                .getEpisode("https://tioanime.com/api/episodes/" + episodeId, "YOUR_API_KEY");
        if (call != null) {
            call.G(new EpisodeCallback(fragment, position));
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
