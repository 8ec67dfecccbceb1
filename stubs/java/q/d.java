// Shim for retrofit2.Call under its shrunk name: a Call, with G as enqueue and d as request.
package q;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;

public interface d<T> extends Call<T> {
    default void G(Callback<T> callback) {
        enqueue(callback);
    }

    default Request d() {
        return request();
    }
}
