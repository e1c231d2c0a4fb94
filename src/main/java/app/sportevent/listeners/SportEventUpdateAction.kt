/*
 * Toggles the rating of the current sport event: kind 0 toggles like, and any other kind toggles
 * dislike. Each branch reads the details state, derives the new flag and counts from the old
 * flags, and sends the toggle through rowsSource after applyIoMainObservable. On success it hands
 * the new values and the info row to SportEventDetailsInvoker, and errors go to
 * SportEventDetailsCallback. The subscription joins the view model's disposables, so it is cleared
 * with them.
 */
package app.sportevent.listeners

import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsCallback as SportEventRatingErrorHandler
import app.state5.BaseViewModel.Companion.applyIoMainObservable
import io.reactivex.rxkotlin.subscribeBy
import sport.details.SportEventWrapper as EventDetailsState

class SportEventUpdateAction(
    val fragment: SportEventDetailsGridFragment, val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val flow = viewModel.detailsState
                val value: EventDetailsState = flow.value
                val event = value.sportEventDetailsWrapper.sportEventDetails
                val findAssetInfoRow = viewModel.findInfoRow()
                // Nothing is sent when no info row is found.
                findAssetInfoRow?.let {
                    val z = !event.isLiked
                    val likesInc = if (event.isLiked) -1 else 1
                    // For example, not liked and disliked with 10 likes and 3 dislikes gives a new
                    // like flag of true, 11 likes and 2 dislikes.
                    val dislikesInc = if (event.isDisliked) -1 else 0
                    val likeCount = event.likeCount + likesInc
                    val dislikeCount = event.dislikeCount + dislikesInc
                    // The old dislike flag is sent along with the new like flag.
                    val subscription = viewModel.rowsSource.toggleLike(z, event.id, event.isDisliked).applyIoMainObservable()
                        .subscribeBy(onError = SportEventRatingErrorHandler(viewModel, 0), onSuccess = SportEventDetailsInvoker(event, z, likeCount, dislikeCount, viewModel, it)::invoke)
                    viewModel.disposables.add(subscription)
                }

            }
            else -> {
                val viewModel = fragment.viewModel
                val flow = viewModel.detailsState
                val value: EventDetailsState = flow.value
                val event = value.sportEventDetailsWrapper.sportEventDetails
                val findAssetInfoRow = viewModel.findInfoRow()
                findAssetInfoRow?.let {
                    val z = !event.isDisliked
                    val likesInc = if (event.isLiked) -1 else 0
                    // For example, liked and not disliked with 10 likes and 3 dislikes gives a new
                    // dislike flag of true, 9 likes and 4 dislikes.
                    val dislikesInc = if (event.isDisliked) -1 else 1
                    val likeCount = event.likeCount + likesInc
                    val dislikeCount = event.dislikeCount + dislikesInc
                    // The old like flag is sent along with the new dislike flag.
                    val subscription = viewModel.rowsSource.toggleDislike(z, event.id, event.isLiked).applyIoMainObservable()
                        .subscribeBy(onError = SportEventRatingErrorHandler(viewModel, 1), onSuccess = SportEventDetailsInvoker(event, likeCount, z, dislikeCount, viewModel, it)::invoke)
                    viewModel.disposables.add(subscription)
                }
            }
        }
    }
}
