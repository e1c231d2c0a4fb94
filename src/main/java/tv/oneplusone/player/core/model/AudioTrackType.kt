package tv.oneplusone.player.core.model

/**
 * Where an audio track comes from: a rendition of the HLS manifest, a separate media source, or
 * audio files. UNRECOGNIZED stands for a stored value this version does not know.
 */
enum class AudioTrackType {
    HLS,
    MEDIA_SOURCE,
    FILES,
    UNRECOGNIZED
}
