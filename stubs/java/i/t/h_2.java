// Shim for coil.request.ImageRequest under its shrunk name: holds the real one.
package i.t;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

public final class h_2 {
    public final ImageRequest real;

    public h_2(ImageRequest real) {
        this.real = real;
    }

    /** Shim for ImageRequest.Builder: field c_3 is the data, a() is build(). */
    public static final class a {
        private final ImageRequest.Builder real;
        public Object c_3;

        public a(Context context) {
            real = new ImageRequest.Builder(context);
        }

        public a e(ImageView imageView) {
            real.target(imageView);
            return this;
        }

        public a c(boolean crossfade) {
            real.crossfade(crossfade);
            return this;
        }

        public a b(int crossfadeMillis) {
            real.crossfade(crossfadeMillis);
            return this;
        }

        public a d(int placeholderResId) {
            real.placeholder(placeholderResId);
            return this;
        }

        public h_2 a() {
            return new h_2(real.data(c_3).build());
        }
    }
}
