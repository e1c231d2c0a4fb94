/*
 * Function object that, by operation code, adds the asset, removes it or runs a rating transaction
 * on the repository and returns Unit. For any other code it turns an OptionalValue holding a
 * SportEvent into a Single, fetching the event from the API and saving it when none is held.
 */
package app.asset.work

import com.ixdezo.android.data.feature.asset.AssetRepositoryImpl
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.event.SportEvent
import io.reactivex.rxjava3.core.Single
import optional.OptionalValue

class AssetFavoriteCallback(
    val assetRepository: AssetRepositoryImpl,
    val assetId: String,
    val operation: Int
) : (Any?) -> Any {
    override fun invoke(data: Any?): Any = when (operation) {
        0 -> {
            assetRepository.runRatingTransaction(assetId, false)
            Unit
        }
        // Codes 1 and 4 both add the asset, just as 2 and 3 both remove it.
        1, 4 -> {
            assetRepository.runAssetTransaction(assetId = assetId, add = true)
            Unit
        }
        2, 3 -> {
            assetRepository.runAssetTransaction(assetId = assetId, add = false)
            Unit
        }
        5 -> {
            assetRepository.runRatingTransaction(assetId, true)
            Unit
        }
        else -> {
            // This cast throws unless data is an OptionalValue, and its value must be a SportEvent
            // or null.
            val event = (data as OptionalValue<*>).value as SportEvent?
            if (event == null) {
                val assetType = Asset.AssetType.MOVIE
                // Not cached yet: load from the network and store it
                assetRepository.api.requestEvent(assetId)
                    .doOnSuccess { assetRepository.saveEvent(it) }
                    .map { it.toSportEvent() }
            } else {
                Single.just(event)
            }
        }
    }
}
