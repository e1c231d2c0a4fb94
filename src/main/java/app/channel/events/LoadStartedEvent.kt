/*
 * Records that loading began for one content area as a tracing event, storing the area id as an
 * attribute; equality, hash and text all use only that id.
 */
package app.channel.events

class LoadStartedEvent(val contentAreaId: String):
    TracingEvent("LoadStarted", 6, 1)
{

    init {
        attributes[TracingKeys.contentAreaIdKey] = contentAreaId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadStartedEvent) return false
        return contentAreaId == other.contentAreaId
    }

    override fun hashCode(): Int = contentAreaId.hashCode()

    override fun toString(): String = "LoadStarted(contentAreaId=$contentAreaId)"
}
