package app.playback3

import com.ixdezo.android.domain.model.asset.AssetId
import com.brimetec.domain.navigation.GroupId

import app.state3.ListenerBase

class OpenLivePlayback(
    val channelId: AssetId
) : ListenerBase() {

    /**
     * Equality depends on channelId alone, matching hashCode and the fixed empty group fields in
     * toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenLivePlayback) return false
        return channelId == other.channelId
    }

    // The group id and group name are always empty, so only the channel id contributes
    override fun hashCode(): Int = channelId.hashCode() * 31

    /**
     * The group id and name are constant empty values here, not stored state.
     */
    override fun toString(): String =
        "OpenLivePlayback(groupId=${GroupId("")}, channelId=$channelId, groupName=)"
}
