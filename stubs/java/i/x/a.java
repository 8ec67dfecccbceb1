// Shim for coil.transition.CrossfadeTransition under its shrunk name: holds the real one.
package i.x;

import coil.transition.CrossfadeTransition;

public final class a {
    public final CrossfadeTransition real;

    /** The third argument is Kotlin's default-arguments mask; the given values are used as such. */
    public a(int durationMillis, boolean preferExactIntrinsicSize, int defaultsMask) {
        real = new CrossfadeTransition(durationMillis, preferExactIntrinsicSize);
    }
}
