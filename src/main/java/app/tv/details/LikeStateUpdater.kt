package app.tv.details

import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix

/**
 * Applies a like or dislike toggle to the shown asset once the server has taken it: the asset's
 * flags and counters get the values the request was sent for, and the asset info row at row's
 * index is rebuilt. A like clears the dislike and a dislike clears the like.
 */
class LikeStateUpdater private constructor(
    private val selsaLix: SelsaLix,
    private val isLiked: Boolean,
    private val likeCount: Int,
    private val isDisliked: Boolean,
    private val dislikeCount: Int,
    private val viewModel: AssetDetailsViewModel,
    private val row: IndexedValue<*>,
) : (Boolean) -> Unit {

    /** After a like toggle: the new like flag and both counters. */
    constructor(
        selsaLix: SelsaLix,
        isLiked: Boolean,
        likeCount: Int,
        dislikeCount: Int,
        viewModel: AssetDetailsViewModel,
        row: IndexedValue<*>,
    ) : this(selsaLix, isLiked, likeCount, false, dislikeCount, viewModel, row)

    /** After a dislike toggle: both counters and the new dislike flag. */
    constructor(
        selsaLix: SelsaLix,
        likeCount: Int,
        isDisliked: Boolean,
        dislikeCount: Int,
        viewModel: AssetDetailsViewModel,
        row: IndexedValue<*>,
    ) : this(selsaLix, false, likeCount, isDisliked, dislikeCount, viewModel, row)

    override fun invoke(result: Boolean) {
        selsaLix.isLiked = isLiked
        selsaLix.likeCount = likeCount
        selsaLix.isDisliked = isDisliked
        selsaLix.dislikeCount = dislikeCount
        viewModel.replaceGridItem(row.index)
    }
}
