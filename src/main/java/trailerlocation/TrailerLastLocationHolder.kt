package trailerlocation

import java.util.concurrent.ConcurrentHashMap

/** Last playback position of each asset's trailer, and which asset's trailer played last. */
class TrailerLastLocationHolder {

    var lastPlayedTrailerAssetId: String = ""

    val lastPlayedTrailerTimeMap: MutableMap<String, Long> = ConcurrentHashMap()

    val map: MutableMap<String, Long>
        get() = lastPlayedTrailerTimeMap

    fun remove(assetId: String) {
        lastPlayedTrailerTimeMap.remove(assetId)
    }
}
