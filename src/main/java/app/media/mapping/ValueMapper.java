/*
 * Maps an int forward and back again; implementations define both directions.
 */
package app.media.mapping;

public interface ValueMapper {
    int mapBackward(int i);

    int mapForward(int i);
}
