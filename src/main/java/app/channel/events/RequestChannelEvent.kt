/*
 * Traces the start of a channel request for one content group by tagging the event with the group
 * id and a cache flag of "true"; equality and hashing depend on the group id alone.
 */
package app.channel.events

class RequestChannelEvent(val contentGroupId: String):
    TracingEvent("Channel.Request.Start", 6, 0) {

    init {
        attributes[TracingKeys.cacheKey] = "true"
        attributes[TracingKeys.contentGroupIdKey] = contentGroupId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestChannelEvent) return false
        return contentGroupId == other.contentGroupId
    }

    override fun hashCode(): Int = contentGroupId.hashCode()

    override fun toString(): String = "RequestChannel(contentGroupId=$contentGroupId)"
}
