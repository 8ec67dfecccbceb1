/*
 * Starts ApiStandIn before each test and works on the MyApplication instance. The first test makes
 * a request while online. It then marks the active network disconnected through the
 * ConnectivityManager shadow and repeats the request, expecting the answer from the cache with no
 * network response. The second test binds one CategoryAdapter row and waits for its cover to
 * become a CrossfadeDrawable. It then checks the image disk cache directory and the default
 * crossfade duration.
 */
package com.tordavel.tioanime3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AnimeApi;
import app.standin.ApiStandIn;
import app.ui.list.CategoryAdapter;

import coil.Coil;
import coil.drawable.CrossfadeDrawable;
import coil.transition.CrossfadeTransition;

import com.tordavel.tioanime3.model.Category;
import com.tordavel.tioanime3.model.LatestEpisodesResponse;

import java.io.File;
import java.util.Collections;

import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The API client's offline cache and the image loader that MyApplication builds. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private MyApplication app;

    @Before
    public void start() {
        ApiStandIn.start();
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void offlineIsAnsweredFromTheCacheAndOnlineCarriesTheOnlineHeader() throws Exception {
        AnimeApi api = MyApplication.getRetrofit().b(AnimeApi.class);
        Response online = api.getLatestEpisodes("YOUR_API_KEY").execute().raw();
        // Read from the request behind the final response, so it shows the header the client sent
        // out: public, with a max-age of 60 seconds.
        assertEquals("public, max-age=60", online.request().header("Cache-Control"));
        // A network response shows the first call reached the server, which fills the cache the
        // offline call reads.
        assertNotNull(online.networkResponse());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is changed, so the asserts below accept just a cached answer: no
        // network response and a cache response.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        retrofit2.Response<LatestEpisodesResponse> offline = api.getLatestEpisodes("YOUR_API_KEY").execute();
        assertTrue(offline.isSuccessful());
        assertNull(offline.raw().networkResponse());
        assertNotNull(offline.raw().cacheResponse());
        assertFalse(offline.body().getData().isEmpty());
        // The cached body still carries status 200 in its meta.
        assertEquals(200, offline.body().getMeta().getStatus());
    }

    @Test
    public void rowCoverLoadsFromTheStandInThroughTheAppImageLoader() throws Exception {
        // Passing the application makes Coil take its image loader from MyApplication.
        Coil.setImageLoader(app);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the row layout inflates under AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // One Category with id 3 and a null source.
        list.setAdapter(new CategoryAdapter(Collections.singletonList(new Category(3, null)), R.layout.list_item_anime_emission, activity));
        activity.setContentView(list);
        File diskCache = new File(app.getCacheDir(), "image_cache");
        // Polls until row 0 exists and its image is a CrossfadeDrawable, which Coil sets when the
        // crossfade transition runs after a load.
        for (int i = 0; i < 200 && !(cover(list) instanceof CrossfadeDrawable); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(cover(list) instanceof CrossfadeDrawable);
        // A file ending in .1 under image_cache shows the image reached the disk cache.
        assertTrue(diskCache.list((dir, name) -> name.endsWith(".1")).length > 0);
        assertEquals(100, ((CrossfadeTransition) Coil.imageLoader(app).getDefaults().getTransition()).getDurationMillis());
    }

    /**
     * Returns null until the RecyclerView has laid out position 0, so the polling loop keeps
     * waiting instead of throwing.
     */
    private static Object cover(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((ImageView) row.itemView.findViewById(R.id.movie_image)).getDrawable();
    }
}
