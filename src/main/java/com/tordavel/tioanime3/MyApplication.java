/*
 * Sets up app-wide networking and image settings. onCreate builds a Retrofit instance with a fixed
 * base address, a Gson converter and an HTTP client that has an on-disk cache and a
 * CacheInterceptor. It then stores that instance in the static retrofit field that getRetrofit
 * returns. The a() method, required by h_2, builds a g_2 from a builder whose default options get
 * a new transition and whose HTTP client comes from HttpClientInitializer.
 */
package com.tordavel.tioanime3;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.network.cache.CacheInterceptor;

import f.a.v;

import i.g_2;
import i.h_2;
import i.t.b;
import i.t.c;
import i.u.d;
import i.x.a;

import j.d.q3;

import java.io.File;

import l.p.b.e;
import l.p.b.f_2;

import n.e0;
import n.z;

import q.b0;

import retrofit2.converter.gson.GsonConverterFactory;

public final class MyApplication extends Application implements h_2 {

    /**
     * Set once in onCreate, and only after the whole build succeeds; getRetrofit refuses to return
     * it while it is still null.
     */
    public static b0 retrofit;

    @Override
    public g_2 a() {
        Context applicationContext = getApplicationContext();
        e.d(applicationContext, "applicationContext");
        g_2.a builder = new g_2.a(applicationContext);
        a transition = new a(100, false, 2);
        e.e(transition, "transition");
        // The current defaults are read field by field and rebuilt below with every value
        // unchanged except the transition, which becomes the one created above.
        c defaults = builder.c_3;
        c defaultConfig = c.m;
        v dispatcher = defaults.a_4;
        d precision = defaults.c_3;
        Bitmap.Config bitmapConfig = defaults.d_4;
        boolean enableHardware = defaults.e_3;
        boolean allowRgb565 = defaults.f_4;
        Drawable placeholder = defaults.g;
        Drawable error = defaults.h;
        Drawable fallback = defaults.i_4;
        b memoryCachePolicy = defaults.j_3;
        b diskCachePolicy = defaults.k;
        b networkCachePolicy = defaults.l_3;
        e.e(dispatcher, "dispatcher");
        e.e(transition, "transition");
        e.e(precision, "precision");
        e.e(bitmapConfig, "bitmapConfig");
        e.e(memoryCachePolicy, "memoryCachePolicy");
        e.e(diskCachePolicy, "diskCachePolicy");
        e.e(networkCachePolicy, "networkCachePolicy");
        builder.c_3 = new c(dispatcher, transition, precision, bitmapConfig, enableHardware, allowRgb565, placeholder, error, fallback, memoryCachePolicy, diskCachePolicy, networkCachePolicy);
        // Builds the HTTP client used by the image loader when it is first needed
        final class HttpClientInitializer extends f_2 implements l.p.a.a {
            @Override
            public Object h() {
                e0.a builder = new e0.a();
                Context applicationContext = MyApplication.this.getApplicationContext();
                e.d(applicationContext, "applicationContext");
                // Fills builder slot k, the same slot onCreate fills with its disk cache, using a
                // value that i.y.f_2.a derives from the application context.
                builder.k = i.y.f_2.a(applicationContext);
                return new e0(builder);
            }

            public HttpClientInitializer() {
                super(0);
            }
        }
        HttpClientInitializer initializer = new HttpClientInitializer();
        e.e(initializer, "initializer");
        e.e(initializer, "initializer");
        z defaultClient = i.y.c.a_4;
        e.e(initializer, "initializer");
        e.e(initializer, "initializer");
        l.h_2 lazy = new l.h_2<>(initializer, null, 2);
        builder.b_3 = new i.y.b(lazy);
        g_2 a2 = builder.a();
        return a2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        b0.b builder = new b0.b();
        builder.a("https://tioanime.com/api/");
        GsonConverterFactory callAdapterFactory = GsonConverterFactory.create();
        builder.d.add(callAdapterFactory);
        e.e(this, "context");
        CacheInterceptor cacheInterceptor = new CacheInterceptor(this);
        e0.a clientBuilder = new e0.a();
        File cacheDir = getCacheDir();
        // 50 MB HTTP cache
        clientBuilder.k = cacheDir != null ? new n.d(cacheDir, 52428800L) : null;
        e.e(cacheInterceptor, "interceptor");
        // The interceptor is added to the client builder's c_3 list before the e0 client is
        // constructed from that builder and handed to Retrofit.
        clientBuilder.c_3.add(cacheInterceptor);
        builder.c(new e0(clientBuilder));
        b0 retrofitInstance = builder.b();
        e.d(retrofitInstance, "Builder()\n              …\n                .build()");
        e.e(retrofitInstance, "<set-?>");
        retrofit = retrofitInstance;
        q3.B(this);
        q3.Q("YOUR_ONESIGNAL_APP_ID");
    }

    public static final b0 getRetrofit() {
        b0 retrofitInstance = retrofit;
        if (retrofitInstance != null) {
            return retrofitInstance;
        }
        // Reached only when onCreate has not yet assigned the field; the method then never
        // returns, ending in e.k or, should that return, in throw null, which raises a
        // NullPointerException.
        e.k("retrofit");
        throw null;
    }
}
