/*
 * Immutable bus event carrying one removed TrackedItem in a final field.
 */
package app.events;

public final class TrackedItemRemoved implements BusEvent {

    public final TrackedItem item;

    public TrackedItemRemoved(TrackedItem item) {
        this.item = item;
    }

}
