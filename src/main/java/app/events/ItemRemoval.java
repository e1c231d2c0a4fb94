/*
 * Bus event; ListEmptyCollector removes its item from the tracked list.
 */
package app.events;

public final class ItemRemoval implements BusEvent {

    public final ListItem item;

    public ItemRemoval(ListItem item) {
        this.item = item;
    }

}
