package l.p.b;

import kotlin.jvm.internal.Lambda;

/** Shim for kotlin.jvm.internal.Lambda under its shrunk name. */
public abstract class f_2<R> extends Lambda<R> {
    public f_2(int arity) {
        super(arity);
    }
}
