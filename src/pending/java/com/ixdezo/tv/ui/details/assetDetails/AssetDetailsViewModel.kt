package com.ixdezo.tv.ui.details.assetDetails

// Piece: clearEpisodeCache (the episode image cache of another mapper version), called by no line of the tree; waits in src/pending/java.
/*
    fun clearEpisodeCache() {

        // Clearing the image mapper cache makes episode images be mapped again on the next fill.
        seasonGridBuilder.imageMapper.cache.clear()

    }
*/
