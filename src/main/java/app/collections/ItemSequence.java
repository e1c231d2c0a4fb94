/*
 * The minimal contract: expose a raw, untyped Iterator over the items.
 */
package app.collections;

import java.util.Iterator;

public interface ItemSequence {
    Iterator iterator();
}
