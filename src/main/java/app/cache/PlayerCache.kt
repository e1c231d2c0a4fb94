package app.cache

/**
 * While enabled, the player's load control holds back loading and the start of playback.
 */
class PlayerCache {
    @Volatile
    @JvmField
    var enabled: Boolean = false
}
