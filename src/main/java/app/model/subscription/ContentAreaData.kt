/*
 * Groups one area's content items by ContentGroup; the map keeps insertion order and may be null.
 */
package app.model.subscription

import com.ixdezo.android.domain.model.content.ContentGroup

class ContentAreaData(
    val contentAreaId: String,
    val entries: LinkedHashMap<ContentGroup, List<ContentItem>>?,
)
