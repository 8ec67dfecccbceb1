// Shim for coil.request.DefaultRequestOptions under its shrunk name: fields a_4..l_3 are its twelve values in
// constructor order; m is Coil's defaults.
package i.t;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import coil.request.DefaultRequestOptions;
import coil.transition.Transition;
import f.a.v;
import i.u.d;

public final class c {
    public static final c m = new c(new DefaultRequestOptions());

    public final v a_4;
    public final Transition b_3;
    public final d c_3;
    public final Bitmap.Config d_4;
    public final boolean e_3;
    public final boolean f_4;
    public final Drawable g;
    public final Drawable h;
    public final Drawable i_4;
    public final b j_3;
    public final b k;
    public final b l_3;

    public c(v dispatcher, i.x.a transition, d precision, Bitmap.Config bitmapConfig, boolean allowHardware,
             boolean allowRgb565, Drawable placeholder, Drawable error, Drawable fallback,
             b memoryCachePolicy, b diskCachePolicy, b networkCachePolicy) {
        this(dispatcher, transition.real, precision, bitmapConfig, allowHardware, allowRgb565, placeholder,
                error, fallback, memoryCachePolicy, diskCachePolicy, networkCachePolicy);
    }

    /**
     * Unlike Coil's DefaultRequestOptions, which hands out its dispatcher and cache policies as
     * Coil's own types, this shim keeps them wrapped in v and b. Callers reach Coil's values
     * through each wrapper's real field, as g_2.a does.
     */
    private c(DefaultRequestOptions o) {
        this(new v(o.getDispatcher()), o.getTransition(), new d(o.getPrecision()), o.getBitmapConfig(),
                o.getAllowHardware(), o.getAllowRgb565(), o.getPlaceholder(), o.getError(), o.getFallback(),
                new b(o.getMemoryCachePolicy()), new b(o.getDiskCachePolicy()), new b(o.getNetworkCachePolicy()));
    }

    private c(v dispatcher, Transition transition, d precision, Bitmap.Config bitmapConfig, boolean allowHardware,
              boolean allowRgb565, Drawable placeholder, Drawable error, Drawable fallback,
              b memoryCachePolicy, b diskCachePolicy, b networkCachePolicy) {
        a_4 = dispatcher;
        b_3 = transition;
        c_3 = precision;
        d_4 = bitmapConfig;
        e_3 = allowHardware;
        f_4 = allowRgb565;
        g = placeholder;
        h = error;
        i_4 = fallback;
        j_3 = memoryCachePolicy;
        k = diskCachePolicy;
        l_3 = networkCachePolicy;
    }
}
