package channelinfo

/**
 * Every field is nullable, so callers must handle an absent track, localisation list or asset.
 */
data class VirtualChannelItemInfo(
    val lastAudioTrack: String?,
    val audioLocalisations: List<String>?,
    val lastAssetId: String?,
)
