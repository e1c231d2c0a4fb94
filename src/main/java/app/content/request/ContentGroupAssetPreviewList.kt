/*
 * Request key for one offset/limit page of a content group's asset previews; groupId is passed to
 * IncidentReason, and provider and filters default to null.
 */
package app.content.request

import app.network.events.IncidentReason
import com.ixdezo.android.domain.model.content.ContentGroup

data class ContentGroupAssetPreviewList(
    val groupId: String,
    val provider: String? = null,
    val offset: Int,
    val limit: Int,
    val contentGroupType: ContentGroup.Type,
    val filters: String? = null
) : IncidentReason(groupId)
