// Shim for a Coil utility class whose static a_4 (an OkHttp value) the code only reads.
package i.y;

import n.z;

public final class c {
    public static final z a_4 = new z();

    private c() {
    }
}
