package app.asset.work

// Piece: import only operations 1 and 2 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.asset.AssetsContentGroups
*/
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
