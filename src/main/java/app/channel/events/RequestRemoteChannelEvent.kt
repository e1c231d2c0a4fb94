/*
 * Traces a remote channel request for one content group, tagging the group id and a cache flag of
 * "false". Because isRemote is fixed at true, two events are equal exactly when their group ids
 * match.
 */
package app.channel.events

class RequestRemoteChannelEvent(val contentGroupId: String):
    TracingEvent("Channel.Request.Remote", 6, 0) {

    val isRemote = true

    init {
        attributes[TracingKeys.contentGroupIdKey] = contentGroupId
        attributes[TracingKeys.cacheKey] = false.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestRemoteChannelEvent) return false
        return contentGroupId == other.contentGroupId && isRemote == other.isRemote
    }

    /**
     * The 31 multiplier mixes both fields, but isRemote is constant, so the hash varies only with
     * the group id.
     */
    override fun hashCode(): Int = contentGroupId.hashCode() * 31 + isRemote.hashCode()

    override fun toString(): String =
        "RequestRemoteChannel(contentGroupId=$contentGroupId, isRemote=$isRemote)"
}
