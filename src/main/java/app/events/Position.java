/*
 * Position bus event holding a timestamp; ListEmptyCollector adds it to its list.
 */
package app.events;

public final class Position implements PositionEvent {

    public final long timestamp;

    public Position(long timestamp) {
        this.timestamp = timestamp;
    }

}
