/*
 * Adapts a ValueHandler so it can take a collection or array value and apply the delegate to each
 * element in turn against the same target.
 */
package app.serial;

import java.lang.reflect.Array;
import java.util.Iterator;

// Passes every element of an Iterable (mode 0) or of an array (any other mode) to the delegate.
public final class ElementFlattener extends ValueHandler {
    public final int mode;
    public final ValueHandler delegate;

    public ElementFlattener(ValueHandler handler, int i) {
        this.mode = i;
        this.delegate = handler;
    }

    @Override
    public final void apply(ValueTarget target, Object obj) {
        int length;
        switch (this.mode) {
            case 0:
                Iterable iterable = (Iterable) obj;
                // A null value applies nothing; elements that are themselves null are passed
                // through as they are.
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        this.delegate.apply(target, it.next());
                    }
                }
                break;
            default:
                if (obj != null) {
                    // Reflective access also accepts primitive arrays, boxing each element; an
                    // object that is not an array makes getLength throw IllegalArgumentException.
                    length = Array.getLength(obj);
                    for (int i = 0; i < length; i++) {
                        this.delegate.apply(target, Array.get(obj, i));
                    }
                }
                break;
        }
    }
}
