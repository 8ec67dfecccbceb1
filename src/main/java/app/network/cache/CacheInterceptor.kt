/*
 * Rewrites each request's Cache-Control header according to whether the device has a connected
 * network, so OkHttp's cache serves short-lived copies online and stale ones offline.
 */
package app.network.cache

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheInterceptor(
    private val context: Context
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no active network, which counts as offline.
        val isConnected = networkInfo != null && networkInfo.isConnected
        val newRequest: Request = if (isConnected) {
            request.newBuilder()
                .header("Cache-Control", "public, max-age=60")// 1 minute
                .build()
        } else {
            // Offline, only-if-cached allows stored responses only, accepting any up to 604800
            // seconds (7 days) stale.
            request.newBuilder()
                .header("Cache-Control",
                    "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7)
                .build()// 1 week
        }
        return chain.proceed(newRequest)
    }
}
