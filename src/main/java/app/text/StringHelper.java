/*
 * Static helpers that build text by concatenation or on a StringBuilder, plus a few that log
 * warnings, do float arithmetic, hash a string, fill a map or start an ExoPlayer Format builder.
 * Helpers that take a builder change the caller's builder in place and, where they return a
 * String, return its whole content. The logging helpers take the tag last.
 */
package app.text;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Format;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * n only sets the starting capacity, not a limit: (4, "a", 1, "b", 2) still gives a1b2.
     */
    public static String concatWithCapacity(int n, String a, int b, String c, int d) {
        StringBuilder sb = new StringBuilder(n);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String appendRecyclerViewLabel(RecyclerView r, StringBuilder sb) {
        // Starts with a space and uses each object's toString, so a null adapter or layout manager
        // prints as null.
        sb.append(" " + r + ", adapter:" + r.getAdapter() + ", layout:" + r.getLayoutManager() + ", context:" + r.getContext());
        return sb.toString();
    }

    /**
     * Example: String.class with "<" and ">" gives String<String>.
     */
    public static String appendSimpleNameTwice(Class cls, StringBuilder sb, String a, String b) {
        sb.append(cls.getSimpleName());
        sb.append(a);
        sb.append(cls.getSimpleName());
        sb.append(b);
        return sb.toString();
    }

    public static String concatInt(String str, int n) {
        return str + n;
    }

    public static String concatIntString(String a, int n, String b) {
        return a + n + b;
    }

    public static String concatIntStringInt(String a, int n1, String b, int n2) {
        return a + n1 + b + n2;
    }

    /**
     * Example: (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
     */
    public static float subtractMultiplyAdd(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * Example: (5, 1, 2, 3) gives 4 / 2 + 3 = 5; a c of 0 gives infinity or NaN under float rules,
     * not an exception.
     */
    public static float subtractDivideAdd(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }

    public static String concatLong(String str, long l) {
        return str + l;
    }

    public static String concatLongString(String a, long l, String b) {
        return a + l + b;
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    /**
     * A null fragment prints as null; otherwise Fragment's toString is used.
     */
    public static String concatFragment(String a, Fragment frag, String b) {
        return a + frag + b;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatType(String str, Type t) {
        return str + t;
    }

    /**
     * These change sb itself, so repeated calls on one builder accumulate text.
     */
    public static String appendIntAndString(StringBuilder sb, int n, String str) {
        sb.append(n);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwoToString(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThreeToString(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Overflow wraps silently in int arithmetic. Example: "a" hashes to 97, so ("a", 1, 31) gives
     * 98 * 31 = 3038.
     */
    public static int hashWithOffset(String str, int n1, int n2) {
        return (str.hashCode() + n1) * n2;
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String str) {
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * These return the builder, not a String, so callers can keep appending.
     */
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithInt(String a, int n, String b) {
        return new StringBuilder().append(a).append(n).append(b);
    }

    public static StringBuilder newBuilderWithLong(String a, long l, String b) {
        return new StringBuilder().append(a).append(l).append(b);
    }

    public static StringBuilder newBuilderWithTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderWithThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * The first value comes before its key in the parameter list, unlike the other three pairs;
     * ints are boxed, and a repeated key keeps the later value.
     */
    public static void putFourEntries(int n, HashMap map, String k1, int n2, String k2, int n3, String k3, int n4, String k4) {
        map.put(k1, n);
        map.put(k2, n2);
        map.put(k3, n3);
        map.put(k4, n4);
    }

    /**
     * The message is str followed by n, logged under the tag given last.
     */
    public static void logWarningInt(String str, int n, String tag) {
        Log.w(tag, str + n);
    }

    public static void logWarning(String a, String b, String tag) {
        Log.w(tag, a + b);
    }

    public static void appendWithChar(StringBuilder sb, String a, char c, String b) {
        sb.append(a);
        sb.append(c);
        sb.append(b);
    }

    /**
     * Returns a new builder with only setId(audioFormatId) applied.
     */
    public static Format.Builder newConfiguredBuilder(int audioFormatId) {
        Format.Builder builder = new Format.Builder();
        builder.setId(audioFormatId);
        return builder;
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Logs the builder's whole content, including anything it held before these three appends.
     */
    public static void appendThreeAndLog(StringBuilder sb, String a, String b, String c, String tag) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        Log.w(tag, sb.toString());
    }
}
