/*
 * Toggles the like or dislike on the asset shown in the details screen and updates local state
 * once the request succeeds. invoke reads the current SelsaLix from the fragment's view model and
 * sends the toggle through watchlistUseCase on the schedulers set by applySchedulers. Success goes
 * to a LikeStateUpdater built with counters computed beforehand, and errors go to
 * AssetDetailsErrorHandler.
 */
package app.tv.details

import schedulers.applySchedulers
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsErrorHandler
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import io.reactivex.rxkotlin.subscribeBy
import selsalix.VodWrapper

class AssetDetailsToggleAction(val fragment: AssetDetailsGridFragment, val type: Int) : () -> Unit {
    override fun invoke() {
        // Type 0 toggles the like; every other value toggles the dislike.
        when (type) {
            0 -> {
                val model = fragment.viewModel
                // The new counters come from this snapshot before the request is sent: liked with
                // 10 likes and 3 dislikes gives 9 likes and 3 dislikes, while not liked but
                // disliked gives 11 likes and 2 dislikes.
                val selsaLix: SelsaLix = model.detailsState.value.selsaLixWrapper.selsaLix
                val findAssetInfoRow = model.findAssetInfoRow()
                // Without an asset info row no request is sent, so the action has no effect.
                if (findAssetInfoRow != null) {
                    // Toggle the like and adjust both counters for the optimistic update
                    val observer = (
                        model.watchlistUseCase.toggleLike(
                            !selsaLix.isLiked,
                            selsaLix.id,
                            selsaLix.isDisliked
                        )
                    ).applySchedulers().subscribeBy(
                        AssetDetailsErrorHandler(model, 4),
                        LikeStateUpdater(
                            selsaLix,
                            !selsaLix.isLiked,
                            selsaLix.likeCount + (if (selsaLix.isLiked) -1 else 1),
                            selsaLix.dislikeCount + (if (selsaLix.isDisliked) -1 else 0),
                            model,
                            findAssetInfoRow
                        )
                    )
                    // Adding the subscription to the model's disposables ties its lifetime to that
                    // collection.
                    model.disposables.add(observer)
                }
            }

            else -> {
                val model = fragment.viewModel
                // Example: liked but not disliked, with 10 likes and 3 dislikes, gives 9 likes and
                // 4 dislikes; already disliked and not liked gives 10 likes and 2 dislikes.
                val selsaLix: SelsaLix = model.detailsState.value.selsaLixWrapper.selsaLix
                val findAssetInfoRow = model.findAssetInfoRow()
                if (findAssetInfoRow != null) {
                    // Toggle the dislike and adjust both counters for the optimistic update
                    val observer = (
                        model.watchlistUseCase.toggleDislike(
                            !selsaLix.isDisliked,
                            selsaLix.id,
                            selsaLix.isLiked
                        )
                    ).applySchedulers().subscribeBy(
                        AssetDetailsErrorHandler(model, 2),
                        LikeStateUpdater(
                            selsaLix,
                            selsaLix.likeCount + (if (selsaLix.isLiked) -1 else 0),
                            !selsaLix.isDisliked,
                            selsaLix.dislikeCount + (if (selsaLix.isDisliked) -1 else 1),
                            model,
                            findAssetInfoRow
                        )
                    )
                    // The subscription's lifetime is tied to the model's disposables, as in the
                    // like branch.
                    model.disposables.add(observer)
                }
            }
        }
    }
}
