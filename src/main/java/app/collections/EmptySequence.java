/*
 * A single shared empty sequence: its iterator yields nothing, and at returns that same instance
 * for any index, negatives included.
 */
package app.collections;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements ItemSequence, IndexedSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public ItemSequence at(int i) {
        return EMPTY;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
