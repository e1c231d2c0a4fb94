/*
 * Contract for an item that reports a name and a long duration.
 */
package app.content2;

public interface TimedItem {
    String getName();

    long getDuration();
}
