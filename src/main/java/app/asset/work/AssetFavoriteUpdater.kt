/*
 * Runnable that rewrites one asset's rating through the rating DAO: operation 0 marks it liked,
 * and any other value marks it disliked.
 */
package app.asset.work

import com.ixdezo.android.data.feature.asset.AssetRepositoryImpl

class AssetFavoriteUpdater(
    val assetRepository: AssetRepositoryImpl,
    val assetId: String,
    val operation: Int
) : Runnable {
    override fun run() {
        when (operation) {
            0 -> {
                assetRepository.assetsDb.run {
                    assetRatingDao().run {
                        // Each branch sets one flag and clears the other, so a run never leaves
                        // the asset both liked and disliked.
                        setLiked(assetId)
                        clearDisliked(assetId)
                    }
                }
            }
            else -> {
                assetRepository.assetsDb.run {
                    assetRatingDao().run {
                        clearLiked(assetId)
                        setDisliked(assetId)
                    }
                }
            }
        }
    }

}
