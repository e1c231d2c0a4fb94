/*
 * Runs one follow-up step of a reaction request, chosen by kind, and serves as the lambda in
 * doOnSubscribe, doOnSuccess and flatMap. Some kinds write to the local asset database through the
 * repository, two send analytics events, and two issue the second request of a revoke-then-react
 * chain. Kind 6 and the fallback branch return a Single that the caller casts and flattens. Every
 * other kind returns Unit.
 */
package asset.details.reactions

import androidx.room.util.performBlocking
import app.asset.work.AssetFavoriteUpdater
import app.database.adapter.AssetDaoImpl
import timber.log.Timber
import app.storage.AssetQueryCallable
import app.vast.model.AnalyticsEvent
import com.ixdezo.android.data.feature.asset.AssetRepositoryImpl
import io.reactivex.Single

// One class for the reaction callbacks; kind picks the step to run.
class ReactionStateCallback(
    val controller: AssetReactionController,
    val assetId: String,
    val kind: Int
) : (Any?) -> Any {
    /**
     * Kinds 1, 6, 7 and the fallback cast value to Boolean, so they must get a request result. The
     * other kinds ignore value, which lets kinds 2 and 3 receive a Disposable from doOnSubscribe.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val db = (controller.repository as AssetRepositoryImpl).assetsDb
                val dao = db.assetWriteDao() as AssetDaoImpl
                // Blocks the emitting thread until the database call finishes. Kinds 4, 5 and 8 do
                // the same with other AssetQueryCallable arguments.
                performBlocking(dao.database, false, true, AssetQueryCallable(assetId, 4))
            }
            1 -> {
                // The favorite record is updated inside a transaction only when the chained
                // request returned true. A false result leaves the database untouched.
                if (value as Boolean) {
                    val repository = controller.repository as AssetRepositoryImpl
                    val db = repository.assetsDb
                    db.runInTransaction(AssetFavoriteUpdater(repository, assetId, 3))
                }
                return Unit
            }
            2 -> {
                controller.analytics.sendEvent(AnalyticsEvent("Dislikes", Pair("asset_id", assetId)))
            }
            3 -> {
                controller.analytics.sendEvent(AnalyticsEvent("Likes", Pair("asset_id", assetId)))
            }
            4 -> {
                val repository = controller.repository as AssetRepositoryImpl
                val dao = repository.assetsDb.assetWriteDao() as AssetDaoImpl
                performBlocking(dao.database, false, true, AssetQueryCallable(assetId, 3))
            }
            5 -> {
                val repository = controller.repository as AssetRepositoryImpl
                val dao = repository.assetsDb.assetWriteDao() as AssetDaoImpl
                performBlocking(dao.database, false, true, AssetQueryCallable(assetId, 2))
            }
            6 -> {
                val unliked = value as Boolean
                // A failed revoke short-circuits to Single.just(false), so the dislike is never
                // sent and kind 7 skips its update.
                return if (unliked) {
                    val repository = controller.repository as AssetRepositoryImpl
                    Timber.i("dislikeAsset($assetId")
                    repository.api.requestDislikeAsset(assetId, true)
                } else {
                    Single.just(false)
                }
            }
            7 -> {
                if (value as Boolean) {
                    val repository = controller.repository as AssetRepositoryImpl
                    val db = repository.assetsDb
                    db.runInTransaction(AssetFavoriteUpdater(repository, assetId, 0))
                }
                return Unit
            }
            8 -> {
                val db = (controller.repository as AssetRepositoryImpl).assetsDb
                val dao = db.assetWriteDao() as AssetDaoImpl
                performBlocking(dao.database, false, true, AssetQueryCallable(assetId, 5))
            }
            else -> {
                val unDisliked = value as Boolean
                return if (unDisliked) {
                    val repository = controller.repository as AssetRepositoryImpl
                    Timber.i("likeAsset($assetId")
                    repository.api.requestLikeAsset(assetId, true)
                } else {
                    Single.just(false)
                }
            }
        }
        return Unit
    }
}
