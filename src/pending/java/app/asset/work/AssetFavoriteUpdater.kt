package app.asset.work

import com.ixdezo.android.data.feature.asset.AssetRepositoryImpl
// Piece: import only operations 1 and 2 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.asset.AssetsContentGroups
*/

/**
 * operation selects the change: 0 likes, 1 adds a favorite, 2 removes it, and any other value
 * dislikes.
 */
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
                        setLiked(assetId)
                        // Liking also clears an earlier dislike, so this path never leaves both
                        // set.
                        clearDisliked(assetId)
                    }
                }
            }
// Piece: operations 1 and 2 (the favorite flag and group), constructed by no line of the tree; waits in src/pending/java.
/*
            1 -> {
                assetRepository.assetsDb.run {
                    assetDao().apply {
                        setFavoriteFlag(assetId = assetId, isFavorite = true)
                    }
                    assetsContentGroupsDao().apply {
                        // New favorites are placed before the earliest entry of the group
                        val minTime = getMinTime("FAVORITES")
                        // A non-positive earliest time falls back to now; otherwise minTime 1000
                        // gives 999.
                        insertGroup(
                            AssetsContentGroups(
                                contentGroupId = "FAVORITES",
                                assetUuid = assetId,
                                timeAdded = if (minTime <= 0L) System.currentTimeMillis() else minTime - 1L
                            )
                        )
                    }
                }
            }
            2 -> {
                assetRepository.assetsDb.run {
                    assetDao().apply {
                        setFavoriteFlag(assetId = assetId, isFavorite = false)
                    }
                    assetsContentGroupsDao().apply {
                        // Both the flag and the group row are cleared, keeping the two in step.
                        removeAssetFromGroup(
                            groupId = "FAVORITES",
                            assetId = assetId
                        )
                    }
                }
            }
*/
            else -> {
                // The catch-all branch sets a dislike and clears any like.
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
