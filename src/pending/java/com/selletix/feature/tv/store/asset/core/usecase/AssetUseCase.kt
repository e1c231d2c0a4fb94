package com.selletix.feature.tv.store.asset.core.usecase

    // Piece: updateEpisodeProgress, which no line of the tree calls (its one caller, the private AssetDbProgressUpdater, is constructed by no line); waits in src/pending/java.
/*
    suspend fun updateEpisodeProgress(
        episodeId: String, status: Int, serieId: String?,
        lastTimeLocation: Int?,
        lastParentTimeLocation: Int?,
        duration: Int?
    ) {
        // The episode's stored asset is deleted before any progress is written, and this happens
        // even when the progress fields are null. A partial call therefore only removes the entry
        // and saves nothing new.
        repository.deleteContentGroupAsset(episodeId, status)
        // Progress is saved only when all four values are present. If any one is null, no
        // LastViewed record is written.
        if (serieId != null && lastTimeLocation != null && lastParentTimeLocation != null && duration != null) {
            // LastViewed.seriesId is set to episodeId, and the series id is passed separately as
            // the last argument. Keep both in mind before swapping either one.
            repository.update(
                episodeId,
                LastViewed(
                    seriesId = episodeId,
                    timeLocation = lastTimeLocation,
                    status = status,
                    parentTimeLocation = lastParentTimeLocation,
                    duration = duration,
                ),
                serieId
            )
        }
    }
*/
