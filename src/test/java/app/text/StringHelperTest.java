/*
 * Calls each StringHelper method once with small inputs and compares the result with a hand-worked
 * value. All of it sits in a single Robolectric test, so the logging and RecyclerView cases have
 * an Android runtime.
 */
package app.text;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;

/** StringHelper: the helpers give what their comments document. */
@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {
    @Test
    public void helpersGiveTheDocumentedResults() {
        assertEquals("a1b2", StringHelper.concatWithCapacity(0, "a", 1, "b", 2));
        assertEquals("String vs String", StringHelper.appendSimpleNameTwice(String.class, new StringBuilder(), " vs ", ""));
        // A zero delta means the float result must match exactly.
        assertEquals(11f, StringHelper.subtractMultiplyAdd(5, 1, 2, 3), 0f);
        assertEquals(Float.POSITIVE_INFINITY, StringHelper.subtractDivideAdd(2, 1, 0, 0), 0f);
        assertTrue(Float.isNaN(StringHelper.subtractDivideAdd(1, 1, 0, 0)));
        assertEquals(200, StringHelper.hashWithOffset("a", 3, 2));
        assertEquals("xnull", StringHelper.concatTwo("x", null));
        assertEquals("pre1q", StringHelper.appendIntAndString(new StringBuilder("pre"), 1, "q"));

        HashMap<String, Integer> map = new HashMap<>();
        // "k" is named twice; the later value, 3, is kept, and the duplicate leaves three keys.
        StringHelper.putFourEntries(1, map, "k", 2, "j", 3, "k", 4, "m");
        assertEquals(Integer.valueOf(3), map.get("k"));
        assertEquals(3, map.size());

        StringHelper.logWarningInt("n=", 5, "tag");
        // ShadowLog records Log calls, so the message can be read back by its tag.
        assertEquals("n=5", ShadowLog.getLogsForTag("tag").get(0).msg);

        assertEquals("7", StringHelper.newConfiguredBuilder(7).build().id);

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        String label = StringHelper.appendRecyclerViewLabel(list, new StringBuilder("at"));
        // Only the start is compared, because the context part is the text of whatever context the
        // list was built with.
        assertTrue(label.startsWith("at " + list + ", adapter:null, layout:null, context:"));
    }
}
