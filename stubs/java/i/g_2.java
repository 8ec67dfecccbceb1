// Shim for coil.ImageLoader under its shrunk name: holds the real one.
package i;

import android.content.Context;

import coil.ImageLoader;
import i.t.c;
import okhttp3.Call;

public class g_2 {
    public final ImageLoader real;

    public g_2(ImageLoader real) {
        this.real = real;
    }

    /** Shim for ImageLoader.Builder: c_3 is the default request options, b_3 the call factory. */
    public static class a {
        private final ImageLoader.Builder real;
        public c c_3 = c.m;
        public Call.Factory b_3;

        public a(Context context) {
            real = new ImageLoader.Builder(context);
        }

        public g_2 a() {
            c d = c_3;
            real.dispatcher(d.a_4.real).transition(d.b_3).precision(d.c_3.real).bitmapConfig(d.d_4)
                    .allowHardware(d.e_3).allowRgb565(d.f_4).placeholder(d.g).error(d.h).fallback(d.i_4)
                    .memoryCachePolicy(d.j_3.real).diskCachePolicy(d.k.real).networkCachePolicy(d.l_3.real);
            if (b_3 != null) {
                real.callFactory(b_3);
            }
            return new g_2(real.build());
        }
    }
}
