/*
 * Builds a response mapper that takes a window of live channels from the response array, starting
 * at offset. It turns each channel into a preview for the group, with the lock flag set from the
 * availability checker.
 */
package contentgroup

import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.content.ContentGroup

fun ChannelPreviewBatchMapper(
    offset: Int,
    limit: Int,
    dependencies: ContentGroupDependencies,
    group: ContentGroup
): (Any?) -> Any? {
    return run {
        { response: Any? ->
            @Suppress("UNCHECKED_CAST") val channels = (response as Array<LiveChannel>).toList()
            // The end is clamped to the list size. For example, offset 40, limit 20 and 50
            // channels gives safeTo 50, so items 40 to 49 are taken. Offset must not exceed the
            // channel count.
            val safeTo = (offset + limit).coerceAtMost(channels.size)
            val subList = ArrayList(channels.subList(offset, safeTo))

            subList.map {
                // The lock state is decided per group, overriding the mapper's value
                val isLocked = !dependencies.availabilityChecker.matches(it, group.uuid)
                dependencies.channelPreviewMapper.toChannelPreview(it, group.uuid)
                    .copy(isLocked = isLocked)
            }
        }
    }
}
