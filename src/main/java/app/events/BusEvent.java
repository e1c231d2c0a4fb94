// Stands in for the marker type of the events EventBus carries.
package app.events;

public interface BusEvent {
}
