/*
 * Marker type that groups the position events and adds nothing to BusEvent.
 */
package app.events;

public interface PositionEvent extends BusEvent {

}
