// Shim for the Call.Factory that Coil's utilities make from a Lazy: the factory it stands on is built on the first
// call.
package i.y;

import kotlin.Lazy;
import okhttp3.Call;
import okhttp3.Request;

public final class b implements Call.Factory {
    private final Lazy<?> lazy;

    public b(Lazy<?> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Call newCall(Request request) {
        return ((Call.Factory) lazy.getValue()).newCall(request);
    }
}
