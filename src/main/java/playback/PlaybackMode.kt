package playback

/**
 * Where the played content comes from; the playback data holder starts in Downloads.
 */
enum class PlaybackMode {
    Downloads
}
