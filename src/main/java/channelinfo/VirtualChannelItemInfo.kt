/*
 * Nullable holder of a channel item's last audio track, localisations and asset id.
 */
package channelinfo

import com.ixdezo.android.domain.model.asset.info.AudioLocalization

data class VirtualChannelItemInfo(
    val lastAudioTrack: String?,
    val audioLocalisations: List<AudioLocalization>?,
    val lastAssetId: String?,
)
