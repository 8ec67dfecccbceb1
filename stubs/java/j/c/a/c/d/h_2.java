// Stand-in for Google Cast's MediaMetadata: g = its values, H = the key's type check.
package j.c.a.c.d;

import android.os.Bundle;

public class h_2 {
    public final Bundle g = new Bundle();

    public h_2(int mediaType) {
    }

    public static void H(String key, int type) {
    }
}
