// Shim for retrofit2.Response under its shrunk name: a is isSuccessful, b the body.
package q;

import retrofit2.Response;

public final class a0<T> {
    public final Response<T> real;
    public final T b;

    public a0(Response<T> real) {
        this.real = real;
        this.b = real.body();
    }

    public boolean a() {
        return real.isSuccessful();
    }
}
