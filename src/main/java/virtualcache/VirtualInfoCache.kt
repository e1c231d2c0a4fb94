package virtualcache

import channelinfo.VirtualChannelItemInfo

/**
 * The virtual audio-track info already loaded, by channel id, so the virtual audio-track plugin
 * fetches a channel's info only once while it has localisations.
 */
class VirtualInfoCache {
    val infoByChannelId: MutableMap<String, VirtualChannelItemInfo> = mutableMapOf()

    /**
     * Makes the chosen track the last one of each loaded channel whose localisations name it, so the
     * plugin's next start marks it selected. Tracks are told apart by id; the index is not read.
     */
    fun applyTrack(index: Int, trackId: String) {
        for (entry in infoByChannelId.entries) {
            if (entry.value.audioLocalisations?.any { it.id == trackId } == true) {
                entry.setValue(entry.value.copy(lastAudioTrack = trackId))
            }
        }
    }
}
