/*
 * Holds one LiveRepository given at construction, never reassigned afterwards.
 */
package app.hashing;

import app.live.epg2.LiveRepository;

public final class PlaybackHolder {
    public final LiveRepository dependency;

    public PlaybackHolder(LiveRepository dependency) {
        this.dependency = dependency;
    }
}
