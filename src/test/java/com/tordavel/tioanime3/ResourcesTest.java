/*
 * Inflates each listed layout once through a ContextThemeWrapper carrying AppTheme, so attributes
 * the theme must supply resolve as they would in the app. Each layout gets a fresh FrameLayout
 * parent, so its layout parameters are built against a parent. A failure in any layout stops the
 * loop with that layout's exception.
 */
package com.tordavel.tioanime3;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

/** Every layout the app names inflates under the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void eachFirstCommitLayoutInflates() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        int[] layouts = {R.layout.activity_login, R.layout.activity_offline, R.layout.activity_settings,
                R.layout.dialog_more, R.layout.fragment_details, R.layout.fragment_directory,
                R.layout.fragment_emission, R.layout.fragment_episodes, R.layout.fragment_favorites,
                R.layout.fragment_home, R.layout.fragment_latest_animes, R.layout.fragment_latest_episodes,
                R.layout.fragment_list, R.layout.list_item_anime_emission, R.layout.list_item_anime_favorite,
                R.layout.list_item_anime_finished, R.layout.list_item_anime_pending,
                R.layout.list_item_anime_related, R.layout.list_item_offline,
                R.layout.list_item_latest_episode, R.layout.list_item_episode};
        for (int layout : layouts) {
            // attachToRoot is false, so the inflated root comes back rather than the FrameLayout.
            assertNotNull(LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false));
        }
    }
}
