// Stands in for the interaction an ItemWrapper event refers to (not in the first commit).
package app.events;

public final class WrappedItem implements BusEvent {
}
