/*
 * Immutable bus event carrying a single WrappedItem in a final field.
 */
package app.events;

public final class ItemWrapper implements BusEvent {

    public final WrappedItem item;

    public ItemWrapper(WrappedItem item) {
        this.item = item;
    }

}
