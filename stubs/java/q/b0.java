// Shim for retrofit2.Retrofit under its shrunk name: holds the real one; b and create are create.
package q;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class b0 {
    public final Retrofit real;

    public b0(Retrofit real) {
        this.real = real;
    }

    public <T> T b(Class<T> service) {
        return real.create(service);
    }

    public <T> T create(Class<T> service) {
        return real.create(service);
    }

    /**
     * Shim for Retrofit.Builder: a is baseUrl, d the converter factories, c the client, b build.
     * As on a phone, callbacks arrive on the main thread; API methods may return q.d.
     */
    public static final class b {
        private final Retrofit.Builder real = new Retrofit.Builder();
        public final List<Converter.Factory> d = new ArrayList<>();

        public b a(String baseUrl) {
            real.baseUrl(baseUrl);
            return this;
        }

        public b c(n.e0 client) {
            real.client(client.real);
            return this;
        }

        public b0 b() {
            Handler mainThread = new Handler(Looper.getMainLooper());
            // On the plain JVM, Retrofit gives callbacks no executor and runs them on the network
            // thread, so the main-thread executor here matches what it does on Android. The added
            // adapter factory, which Retrofit lacks, is what lets service methods return q.d.
            real.callbackExecutor(mainThread::post).addCallAdapterFactory(new CallFactory());
            for (Converter.Factory factory : d) {
                real.addConverterFactory(factory);
            }
            return new b0(real.build());
        }
    }

    /** Makes the q.d that API methods return. */
    private static final class CallFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != d.class) {
                return null;
            }
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Executor executor = retrofit.callbackExecutor();
            return new CallAdapter<Object, d<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public d<Object> adapt(Call<Object> call) {
                    return new ExecutorCall<>(call, executor);
                }
            };
        }
    }

    /** A q.d over a real call; callbacks run on the executor and are given this call. */
    private static final class ExecutorCall<T> implements d<T> {
        private final Call<T> call;
        private final Executor executor;

        ExecutorCall(Call<T> call, Executor executor) {
            this.call = call;
            this.executor = executor;
        }

        @Override
        public void enqueue(Callback<T> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    executor.execute(() -> callback.onResponse(ExecutorCall.this, response));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    executor.execute(() -> callback.onFailure(ExecutorCall.this, t));
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            return call.execute();
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public d<T> clone() {
            return new ExecutorCall<>(call.clone(), executor);
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
