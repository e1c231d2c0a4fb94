// Stands in for the base of the map's iterators, which the map tells of each removed entry.
package app.util.safemap;

public abstract class SafeIterator {
    public abstract void onEntryRemoved(Node node);
}
