/*
 * Signs in through LoginActivity's own fields and button against ApiStandIn and checks where each
 * attempt ends up. signIn builds the activity, types the two values and clicks. await then idles
 * the main looper in 50 ms rounds, up to 200, until its condition holds, so a test can wait on a
 * started activity or a toast. Stored state is read back through SharedPrefsHelper.
 */
package com.tordavel.tioanime3.activity;

import android.content.Intent;
import android.widget.TextView;

import app.network.cache.SharedPrefsHelper;
import app.standin.ApiStandIn;
import com.tordavel.tioanime3.R;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /** A user of the stand-in's data (stubs/data/standin/data.json). */
    private static final String EMAIL = "lector@example.com", PASSWORD = "clave123";
    /**
     * The id the stored userId must equal after a good sign-in.
     */
    private static final int USER_ID = 1;

    @BeforeClass
    public static void server() throws Exception {
        ApiStandIn.start();
    }

    private static LoginActivity signIn(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.username_input)).setText(email);
        ((TextView) activity.findViewById(R.id.password_input)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Returns quietly after the last round; the asserts that follow are what fail if the
        // condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void signInLandsOnMainActivityWithTheUserStored() throws Exception {
        LoginActivity activity = signIn(EMAIL, PASSWORD);
        // peek rather than get, so the intent is still there for the next line to take.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen must finish itself after starting MainActivity.
        assertTrue(activity.isFinishing());
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        assertTrue(prefs.getBoolean("isUserLogged", false));
        assertEquals(USER_ID, prefs.getInt("userId", 0));
        assertEquals(EMAIL, prefs.getString("userEmail", null));
    }

    @Test
    public void wrongPasswordStaysWithToast() throws Exception {
        // The right password with one extra character.
        LoginActivity activity = signIn(EMAIL, PASSWORD + "x");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.login_refused), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // A refusal must leave the user not marked as signed in.
        assertFalse(SharedPrefsHelper.getInstance().getBoolean("isUserLogged", false));
    }

    @Test
    public void emptyFieldSendsNothing() {
        // An empty password must be caught before any request; the activity's retrofit field stays
        // null.
        LoginActivity activity = signIn(EMAIL, "");
        ShadowLooper.idleMainLooper();
        assertNull(activity.retrofit);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
