package com.selletix.presentation.tv.playback.ui.vod

// Piece: nextMovie (the related-list lookup of the next episode), called by no line of the tree; waits in src/pending/java.
/*
    fun nextMovie(meta: AssetDetailsMetaInfo) {
        // Both the asset id and the type are needed for the related-list query, so empty values
        // skip it.
        if (meta.assetId.isEmpty() || meta.assetType.isEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {
            val relatedList = relatedListUseCase(assetId = meta.assetId, vodType = meta.assetType)
            // Only the first related item is used. An empty list does nothing and emits no pending
            // event.
            val first = relatedList.firstOrNull() ?: return@launch
            val episode = contentProvider.getEpisodeById(first.id)
            handlePlaybackData(episode?.let { mapTvEpisodeToPlayback(it) })
        }
    }
*/
