/*
 * Abstract base that gives each media item a name, set once by subclass constructors and never
 * reassigned.
 */
package app.media.item;

public abstract class MediaItem {
    public final String name;

    public MediaItem(String name) {
        this.name = name;
    }
}
