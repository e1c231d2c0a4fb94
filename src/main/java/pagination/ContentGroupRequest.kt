package pagination

/**
 * One page of channels to load from a content group: [limit] items from [offset] (null when the
 * page is placed around [anchorId] instead), read backwards when [isReversed].
 */
data class ContentGroupRequest(
    val contentGroupId: String,
    val isReversed: Boolean,
    val offset: Int?,
    val limit: Int,
    val anchorId: String?
)
