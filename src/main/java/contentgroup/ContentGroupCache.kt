/*
 * Holds one preview creator per content group, kept in insertion order; each group gets its
 * creator on its first add.
 */
package contentgroup

import com.ixdezo.android.domain.model.content.ALL_ID
import com.ixdezo.android.domain.model.content.ContentGroup
import paging.PreviewLimit

class ContentGroupCache {
    val entries = LinkedHashMap<ContentGroup, ContentGroupVodAllPreviewCreator>()

    fun addGroup(group: ContentGroup) {
        // A group that is already present keeps its current creator, so adding it again changes
        // nothing.
        if (entries[group] == null) {
            val limit = if (group.uuid == ContentGroup.ALL_ID) 20 else null
            entries[group] = ContentGroupVodAllPreviewCreator(PreviewLimit(limit))

        }
    }
}
