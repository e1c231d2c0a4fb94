/*
 * Read-only collection view over a map. c delegates its count to map.c, contains checks
 * map.containsKey, and iterator builds an i_2 from root and map with argument 1. EMPTY is built
 * once, using n1.b_2.a for both root and ownerId and l1.b_2.C as the map.
 */
package app.persistentmap;

import en0.i_2;

import j1.e_2;

import java.util.Iterator;

import xj0.j;

public final class PersistentMapEntries extends j implements e_2 {
    public static final PersistentMapEntries EMPTY;
    public final Object root;
    public final Object ownerId;
    public final l1.b_2 map;

    static {
        n1.b_2 nodes = n1.b_2.a;
        EMPTY = new PersistentMapEntries(nodes, nodes, l1.b_2.C);
    }

    public PersistentMapEntries(Object root, Object ownerId, l1.b_2 map) {
        super();
        this.root = root;
        this.ownerId = ownerId;
        this.map = map;
    }

    @Override
    public final int c() {
        return this.map.c();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        return new i_2(this.root, this.map, 1);
    }
}
