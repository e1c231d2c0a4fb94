// Stands in for the event that an item joined the list (its removal event names it again).
package app.events;

public final class ListItem implements BusEvent {
}
