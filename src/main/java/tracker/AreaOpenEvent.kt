package tracker

import app.channel.events.TracingEvent

/** Traced when a content area opens; carries the area's id. */
class AreaOpenEvent(areaId: String) : TracingEvent("AreaOpen", 0, 0) {
    init {
        attributes["areaId"] = areaId
    }
}
