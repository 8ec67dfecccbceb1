package app.network.cache;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsHelperTest {

    /** Watched episode ids survive a save and read back as a list, as the episode lists use them. */
    @Test
    public void watchedIdsRoundTrip() {
        SharedPrefsHelper.init(RuntimeEnvironment.getApplication());
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        assertNull(prefs.getList("watchedEpisodesIds", int.class));
        prefs.saveList("watchedEpisodesIds", Arrays.asList(3, 15));
        assertEquals(Arrays.asList(3, 15), prefs.getList("watchedEpisodesIds", int.class));
    }
}
