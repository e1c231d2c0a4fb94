/*
 * Sends like, dislike and watch list changes for one asset and returns each request as an RxJava
 * Single. Every reaction path casts the repository to AssetRepositoryImpl and calls its api
 * directly. It hands the follow-up steps to ReactionStateCallback, picked by kind, for analytics,
 * local database writes or a second request. Setting a reaction while the opposite one is active
 * first revokes the opposite one and then chains the new request.
 */
package asset.details.reactions

import analytics2.AnalyticsLogger
import timber.log.Timber
import asset.AssetRepository
import com.ixdezo.android.data.feature.asset.AssetRepositoryImpl
import io.reactivex.Single

class AssetReactionController(
    val repository: AssetRepository,
    val analytics: AnalyticsLogger
) {
    /**
     * isLiked is the wanted state. True goes through executeLike and sends the Likes analytics
     * event at subscription, before any result. False revokes the like and updates the local
     * record only after success.
     */
    fun toggleLike(isLiked: Boolean, assetId: String, isDisliked: Boolean): Single<Boolean> {
        if (isLiked) {
            val source = executeLike(assetId, isDisliked)
            val mapper = ReactionStateCallback(this, assetId, 3)
            return source.doOnSubscribe { mapper(it) }
        }
        Timber.i("revokeLikeAction(). assetId: $assetId")
        val repositoryImpl = repository as AssetRepositoryImpl
        Timber.i("unlikeAsset($assetId")
        val operation = repositoryImpl.api.requestLikeAsset(assetId, false)
        val handler = ReactionStateCallback(this, assetId, 4)
        return operation.doOnSuccess { handler(it) }
    }

    /** Puts the asset on the watch list (`api/v1/lists/watchlist`); the local record follows on success. */
    fun addToWatchlist(assetId: String): Single<*> = (repository as AssetRepositoryImpl).addToWatchList(assetId)

    /** Takes the asset off the watch list (`api/v1/lists/watchlist/delete`); the local record follows on success. */
    fun removeFromWatchlist(assetId: String): Single<*> = (repository as AssetRepositoryImpl).removeFromWatchList(assetId)

    /**
     * Mirrors toggleLike. True goes through executeDislike with the Dislikes event at
     * subscription. False revokes the dislike and writes locally after success.
     */
    fun toggleDislike(isDisliked: Boolean, assetId: String, isLiked: Boolean): Single<Boolean> {
        if (isDisliked) {
            val source = executeDislike(assetId, isLiked)
            val mapper = ReactionStateCallback(this, assetId, 2)
            return source.doOnSubscribe { mapper(it) }
        }
        Timber.i("revokeDislikeAction(). assetId: $assetId")
        val repositoryImpl = repository as AssetRepositoryImpl
        Timber.i("unDislikeAsset($assetId")
        val operation = repositoryImpl.api.requestDislikeAsset(assetId, false)
        val handler = ReactionStateCallback(this, assetId, 5)
        return operation.doOnSuccess { handler(it) }
    }

    /**
     * With isDisliked true, three steps run in order. First the dislike is revoked. Then kind 9
     * sends the like only if the revoke returned true, and otherwise yields false. Finally kind 1
     * updates the local record only for a true result. Without a prior dislike, a single like
     * request runs and kind 0 writes locally on success.
     */
    fun executeLike(assetId: String, isDisliked: Boolean): Single<Boolean> {
        Timber.i("executeLike(). assetId: $assetId, isDisliked: $isDisliked")
        if (isDisliked) {
            Timber.i("likeWithRevoke(). assetId: $assetId")
            val repositoryImpl = repository as AssetRepositoryImpl
            Timber.i("unDislikeAsset($assetId")
            val operation = repositoryImpl.api.requestDislikeAsset(assetId, false)
            val handler = ReactionStateCallback(this, assetId, 9)
            // Remove the dislike first, then like the asset
            val revoked = operation.flatMap { unDisliked -> handler(unDisliked) as Single<Boolean> }
            val mapper = ReactionStateCallback(this, assetId, 1)
            return revoked.doOnSuccess { mapper(it) }
        } else {
            Timber.i("like(). assetId: $assetId")
            val repositoryImpl = repository as AssetRepositoryImpl
            Timber.i("likeAsset($assetId")
            val operation = repositoryImpl.api.requestLikeAsset(assetId, true)
            val handler = ReactionStateCallback(this, assetId, 0)
            return operation.doOnSuccess { handler(it) }
        }
    }

    /**
     * Same shape as executeLike with the roles swapped. Kinds 6 and 7 revoke the like, send the
     * dislike and update locally, and kind 8 covers the plain dislike.
     */
    fun executeDislike(assetId: String, isLiked: Boolean): Single<Boolean> {
        Timber.i("executeDislike(). assetId: $assetId, isLiked: $isLiked")
        if (isLiked) {
            Timber.i("dislikeWithRevoke(). assetId: $assetId")
            val repositoryImpl = repository as AssetRepositoryImpl
            Timber.i("unlikeAsset($assetId")
            val operation = repositoryImpl.api.requestLikeAsset(assetId, false)
            val handler = ReactionStateCallback(this, assetId, 6)
            // Remove the like first, then dislike the asset
            val revoked = operation.flatMap { unliked -> handler(unliked) as Single<Boolean> }
            val mapper = ReactionStateCallback(this, assetId, 7)
            return revoked.doOnSuccess { mapper(it) }
        } else {
            Timber.i("dislike(). assetId: $assetId")
            val repositoryImpl = repository as AssetRepositoryImpl
            Timber.i("dislikeAsset($assetId")
            val operation = repositoryImpl.api.requestDislikeAsset(assetId, true)
            val handler = ReactionStateCallback(this, assetId, 8)
            return operation.doOnSuccess { handler(it) }
        }
    }
}
