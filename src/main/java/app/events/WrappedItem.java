// Stands in for the interaction an ItemWrapper event refers to.
package app.events;

public final class WrappedItem implements BusEvent {
}
