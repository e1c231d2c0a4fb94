/*
 * Exposes a ByteString array as a random-access Kotlin list and carries a parallel int array of
 * indexes alongside it. Size and get come straight from the segments array. The three lookup
 * methods reject any argument that is not a ByteString before deferring to AbstractList's own
 * search.
 */
package app.io.buffer;

import kotlin.collections.AbstractList;

import java.util.RandomAccess;

import okio.ByteString;

public final class ByteStringList extends AbstractList implements RandomAccess
{
    public final ByteString[] segments;

    public final int[] indexes;

    public ByteStringList(ByteString[] segments, int[] indexes)
    {
        super();
        this.segments = segments;
        this.indexes = indexes;
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof ByteString)) {
            return false;
        }
        // Non-ByteString arguments already returned false above, so this cast cannot fail.
        return super.contains((ByteString) obj);
    }

    @Override
    public final Object get(int index) {
        return this.segments[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        // A non-ByteString has already returned -1 above, so only ByteStrings reach the inherited
        // search.
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }
}
