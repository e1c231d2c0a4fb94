/*
 * Request key for a content group's channels, defaulting to offset 0 and a limit of Int.MAX_VALUE.
 */
package app.content.request

import app.network.events.IncidentReason

data class ContentGroupChannelList(
    val groupId: String,
    val offset: Int = 0,
    val limit: Int = Int.MAX_VALUE,
    val needUpdatePrograms: Boolean = true
) : IncidentReason()
