// Shim for kotlin.collections.CollectionsKt under its shrunk name: t is toMutableList.
package l.l;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class f_2 {
    private f_2() {
    }

    public static <T> List<T> t(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
