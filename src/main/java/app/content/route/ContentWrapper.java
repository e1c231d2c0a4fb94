/*
 * Gives every route node one way to reach its entry: an EntryNode yields itself, an AliasNode
 * yields the entry it holds, and any other subclass yields null.
 */
package app.content.route;

public abstract class ContentWrapper {
    public final EntryNode resolveEntry() {
        EntryNode entryNode;
        if (this instanceof EntryNode) {
            entryNode = (EntryNode) this;
        } else {
            entryNode = null;
        }
        if (entryNode == null) {
            if (this instanceof AliasNode) {
                // The alias's entry is returned as stored, so it may be null.
                return ((AliasNode) this).entry;
            }
            return null;
        }
        return entryNode;
    }
}
