package contentgroup

import paging.PreviewLimit

/**
 * Makes the "all" VOD previews of one content group, at most [previewLimit] of them (no limit
 * when its value is null). ContentGroupCache keeps one per group.
 */
class ContentGroupVodAllPreviewCreator(val previewLimit: PreviewLimit) {

    /** The first previews of [previews], as many as the limit allows. */
    fun <T> create(previews: List<T>): List<T> =
        previewLimit.limit?.let { previews.take(it) } ?: previews
}
