package dh0

import com.ixdezo.android.domain.model.content.ContentGroup

/**
 * A content group as an asset a screen can open: its id, name and kind.
 */
data class ContentGroupAsset(
    val id: String,
    val name: String,
    val type: ContentGroup.Type
)
