/*
 * Position event naming one Position for ListEmptyCollector to remove.
 */
package app.events;

public final class PositionRemoval implements PositionEvent {

    public final Position item;

    public PositionRemoval(Position position) {
        this.item = position;
    }

}
