package app.hashing;

import app.live.epg2.PlayerSettingsStore;

/**
 * Holds the player settings store so it can be passed as one dependency.
 */
public final class PlaybackHolder {
    public final PlayerSettingsStore dependency;

    public PlaybackHolder(PlayerSettingsStore dependency) {
        this.dependency = dependency;
    }
}
