package com.tordavel.tioanime3;

import app.api.AnimeApi;
import app.standin.ApiStandIn;

import com.tordavel.tioanime3.model.LatestEpisodesResponse;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import q.a0;
import q.d;
import q.f_2;

import static org.junit.Assert.*;

/** The API refuses a request without the key, as the app's own client sees it (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class ApiKeyTest {
    @BeforeClass
    public static void startStandIn() {
        ApiStandIn.start();
    }

    private static a0<LatestEpisodesResponse> answer(String key) throws Exception {
        AtomicReference<a0<LatestEpisodesResponse>> answer = new AtomicReference<>();
        MyApplication.getRetrofit().b(AnimeApi.class).getLatestEpisodes(key).G(new f_2<LatestEpisodesResponse>() {
            @Override
            public void a(d<LatestEpisodesResponse> call, a0<LatestEpisodesResponse> response) {
                answer.set(response);
            }

            @Override
            public void b(d<LatestEpisodesResponse> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return answer.get();
    }

    @Test
    public void aRequestWithoutTheKeyIsRefused() throws Exception {
        a0<LatestEpisodesResponse> refused = answer(null);
        assertFalse(refused.a());
        assertNull(refused.b);
        a0<LatestEpisodesResponse> served = answer("YOUR_API_KEY");
        assertTrue(served.a());
        assertFalse(served.b.getData().isEmpty());
    }
}
