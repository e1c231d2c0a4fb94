/*
 * Immutable bus event carrying one added TrackedItem in a final field.
 */
package app.events;

public final class TrackedItemAdded implements BusEvent {

    public final TrackedItem item;

    public TrackedItemAdded(TrackedItem item) {
        this.item = item;
    }

}
