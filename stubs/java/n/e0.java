// Shim for okhttp3.OkHttpClient under its shrunk name: holds the real one, built from e0.a.
package n;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class e0 implements Call.Factory {
    public final OkHttpClient real;

    public e0(a builder) {
        OkHttpClient.Builder realBuilder = new OkHttpClient.Builder();
        if (builder.k != null) {
            realBuilder.cache(builder.k.real);
        }
        for (Interceptor interceptor : builder.c_3) {
            realBuilder.addInterceptor(interceptor);
        }
        real = realBuilder.build();
    }

    @Override
    public Call newCall(Request request) {
        return real.newCall(request);
    }

    /** Shim for OkHttpClient.Builder: k is the cache, c_3 the application interceptors. */
    public static final class a {
        public d k;
        public final List<Interceptor> c_3 = new ArrayList<>();
    }
}
