/*
 * Declares a single accessor that returns an untyped Set of items.
 */
package serialization;

import java.util.Set;

public interface SetProvider {
    Set getItemSet();
}
