package tv.oneplusone.player.core.model

/**
 * Where an audio track comes from: a rendition of the HLS manifest, a separate media source, or
 * audio files. UNRECOGNIZED stands for a stored value this version does not know. number is the
 * value stored in the settings proto.
 */
enum class AudioTrackType(val number: Int) {
    HLS(0),
    MEDIA_SOURCE(1),
    FILES(2),
    UNRECOGNIZED(-1)
}
