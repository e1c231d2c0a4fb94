package virtualcache

import channelinfo.VirtualChannelItemInfo

/**
 * The virtual audio-track info already loaded, by channel id, so the virtual audio-track plugin
 * fetches a channel's info only once while it has localisations.
 */
class VirtualInfoCache {
    val infoByChannelId: MutableMap<String, VirtualChannelItemInfo> = mutableMapOf()
}
