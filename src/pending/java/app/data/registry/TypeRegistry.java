/*
 * Registry that maps a triple of classes, wrapped in a j key, to an r_2 entry. register writes
 * while holding the entries lock and substitutes the shared DEFAULT_ENTRY when given null, so
 * register never stores a null value.
 */
package app.data.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import oc.j;

import u.e_2;

import ub.h_2;
import ub.r_2;

public final class TypeRegistry {
    public final e_2 entries = new e_2(0);
    public final AtomicReference pending = new AtomicReference<>();
    public static final r_2 DEFAULT_ENTRY = new r_2(Object.class, Object.class, Object.class,
            Collections.singletonList(new h_2(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new gc.d_2(0), null)),
            null);

    public final void register(Class cls, Class cls2, Class cls3, r_2 registryEntry) {
        synchronized (entries) {
            entries.put(new j(cls, cls2, cls3),
                    registryEntry == null ? DEFAULT_ENTRY : registryEntry);
        }
    }
}
