/*
 * Request key for one page of a group's channels, placed by offset, channel number or channel id;
 * groupId is passed to IncidentReason, and the two var fields can be changed after the key is
 * built.
 */
package app.content.request

import app.network.events.IncidentReason

data class ContentGroupPaginationChannelList(
    val groupId: String,
    val offset: Int? = null,
    val limit: Int,
    val channelNumber: Int? = null,
    val channelId: String?,
    val isReversed: Boolean? = null,
    var responseItemsReceiced: Int? = null,
    var responseOffset: Int? = null,
    val needUpdatePrograms: Boolean = true
) : IncidentReason(groupId)
