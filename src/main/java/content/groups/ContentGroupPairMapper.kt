package content.groups

import com.ixdezo.android.domain.model.content.ContentGroup

/**
 * Maps a list into a pair with the fixed group; the mode is kept but does not change the result.
 */
class ContentGroupPairMapper(
    val contentGroup: ContentGroup,
    val mode: Int
) : (List<Any?>) -> Pair<ContentGroup, List<Any?>> {
    override fun invoke(list: List<Any?>): Pair<ContentGroup, List<Any?>> {
        // Every mode pairs the group with the received list in the same way
        return when (mode) {
            0 -> contentGroup to list
            else -> contentGroup to list
        }
    }
}
