/*
 * Robolectric tests of OfflineActivity. Before each test an empty file named episodio-1.mp4 is
 * created in the app's external Movies folder, and only then is the activity built, so its list
 * shows that file in the first row. row() lays the list out and returns that first row. Tests
 * click the row and check the intent that starts VideoActivity, or long-press it and answer the
 * dialog through answer(), then check whether the file still exists.
 */
package com.tordavel.tioanime3.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.tioanime3.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The downloads screen. */
@RunWith(RobolectricTestRunner.class)
public class OfflineActivityTest {
    private File file;
    private OfflineActivity activity;

    @Before
    public void start() throws Exception {
        file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "episodio-1.mp4");
        // createNewFile returns false when the file is already there, so setup fails rather than
        // run against an older file.
        assertTrue(file.createNewFile());
        // The file exists before setup() runs, so the listing the activity makes while it is
        // created and resumed includes it.
        activity = Robolectric.buildActivity(OfflineActivity.class).setup().get();
    }

    private android.view.View row() {
        RecyclerView list = activity.findViewById(R.id.recycler_episodes);
        // A RecyclerView binds no rows until it is measured and laid out; without these two calls
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void listsTheMoviesFolderAndPlaysATappedFileAsLocal() {
        assertEquals("episodio-1.mp4", ((TextView) row().findViewById(R.id.title)).getText().toString());
        row().performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("local", video.getStringExtra("serverName"));
        // The local file goes to the player as a file: URI, not as a plain path.
        assertEquals(file.toURI().toString(), video.getStringExtra("embedUrl"));
    }

    @Test
    public void longPressThenYesDeletes() {
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
    }

    @Test
    public void longPressThenNoKeeps() {
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
    }

    private void answer(int button) {
        row().performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the button's click posted to the main looper before the caller looks at the
        // file.
        ShadowLooper.idleMainLooper();
    }
}
