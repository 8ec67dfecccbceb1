// Shim for kotlin.jvm.internal.Lambda under its shrunk name.
package l.p.b;

import kotlin.jvm.internal.Lambda;

public abstract class f_2<R> extends Lambda<R> {
    public f_2(int arity) {
        super(arity);
    }
}
