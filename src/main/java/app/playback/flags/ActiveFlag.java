/*
 * Single query telling callers whether something is currently active.
 */
package app.playback.flags;

public interface ActiveFlag {
    boolean isActive();
}
