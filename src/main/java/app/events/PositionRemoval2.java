/*
 * Same shape as PositionRemoval; ListEmptyCollector removes its item in the same way.
 */
package app.events;

public final class PositionRemoval2 implements PositionEvent {

    public final Position item;

    public PositionRemoval2(Position position) {
        this.item = position;
    }

}
