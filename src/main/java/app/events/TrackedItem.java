// Stands in for the start of a tracked interaction, named again by the events that end it.
package app.events;

public final class TrackedItem implements BusEvent {
}
