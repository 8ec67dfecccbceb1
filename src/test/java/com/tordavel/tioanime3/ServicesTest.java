/*
 * Holds two independent checks. One starts MainActivity signed in as user 1 and searches the
 * captured log for the config message. The other passes a notification, then null, through
 * q3.deliver and inspects the returned event.
 */
package com.tordavel.tioanime3;

import android.preference.PreferenceManager;

import app.standin.ApiStandIn;

import com.tordavel.tioanime3.activity.MainActivity;

import j.d.c2;
import j.d.n2;
import j.d.q3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;

/** Issues 4 and 15: remote config and the push handler against their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Test
    public void latestEpisodesLogsTheActivatedRemoteConfig() throws Exception {
        ApiStandIn.start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isUserLogged", true).putInt("userId", 1).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // A fixed twenty rounds of 50 ms, about one second, rather than a condition; the only sign
        // of completion is the log line checked afterwards.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(ShadowLog.getLogsForTag("nomames:").stream().anyMatch(l -> l.msg.equals("Config params updated: true")));
    }

    @Test
    public void notificationExtenderCompletesEachEvent() throws Exception {
        c2 notification = new c2("Nuevo episodio");
        n2 event = q3.deliver(notification);
        assertTrue(event.completed);
        // The shown object must differ from the one passed in but keep its body text.
        assertNotSame(notification, event.shown);
        assertEquals("Nuevo episodio", event.shown.body);
        // A null input must still yield a completed event, with nothing shown.
        n2 empty = q3.deliver(null);
        assertTrue(empty.completed);
        assertNull(empty.shown);
    }
}
