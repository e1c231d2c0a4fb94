/*
 * Package line. Carries an event's title, description, channel name, a Long time value and an
 * EventType as GridInfo.
 */
package app.grid.info

import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType

data class EventLiveOrRecordInfoItem(
    val title: String,
    val description: String,
    val channelName: String,
    val eventTimesTemp: Long,
    val eventType: EventType
) : GridInfo()
