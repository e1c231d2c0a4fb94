// Stands in for the marker type of the events EventBus carries (not in the first commit).
package app.events;

public interface BusEvent {
}
