package media

import playback.state.PlaybackDataHolder
import java.util.WeakHashMap

/**
 * The playlist info that goes to the player with the playback data: the played asset's id, the
 * related titles and the series' episodes. The details screens set it on the playback data holder
 * before the play event; it stays with that holder (held here, weakly keyed by the holder).
 */
private val playlists = WeakHashMap<PlaybackDataHolder, VodPlayerInfo>()

/** The playlist info set last on this holder, or VodPlayerInfo.EMPTY before any. */
var PlaybackDataHolder.vodPlayerInfo: VodPlayerInfo
    get() = synchronized(playlists) { playlists[this] } ?: VodPlayerInfo.EMPTY
    set(value) {
        synchronized(playlists) { playlists[this] = value }
    }

/** The same playlist info, under the name the sport event details use. */
var PlaybackDataHolder.playlist: VodPlayerInfo
    get() = vodPlayerInfo
    set(value) {
        vodPlayerInfo = value
    }
