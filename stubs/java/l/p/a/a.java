// Shim for kotlin.jvm.functions.Function0 under its shrunk name: h() is invoke().
package l.p.a;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    R h();

    @Override
    default R invoke() {
        return h();
    }
}
