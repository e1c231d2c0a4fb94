// Stands in for the List view over a MutableVector's live elements that asList() returns.
package app.util.list;

import java.util.AbstractList;

public final class BuilderListView extends AbstractList {
    public final MutableVector vector;
    // Index in the vector of this view's first element.
    public final int start;

    public BuilderListView(MutableVector vector, int start) {
        this.vector = vector;
        this.start = start;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size());
        }
        return vector.array[start + index];
    }

    @Override
    public int size() {
        return vector.size - start;
    }
}
