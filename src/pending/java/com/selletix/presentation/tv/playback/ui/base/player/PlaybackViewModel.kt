package com.selletix.presentation.tv.playback.ui.base.player

// Piece: import only the fenced TroubleButton uses; waits in src/pending/java.
/*
 import upsell.TierUpsellCache
*/
// Piece: audioTrackFlow and subtitleTrackFlow, read by no line of the tree; waits in src/pending/java.
/*
    // The cast fails with ClassCastException unless the injected store is a PlayerDebugDataStore.
    private val audioTrackFlow = (playerDebugViewDataStore as PlayerDebugDataStore).dataStore.data.map {
        // A missing preference maps to an empty string, so both flows always emit a non-null
        // value.
        it[PlayerDebugDataStore.audioTrack] ?: ""
    }
    private val subtitleTrackFlow = (playerDebugViewDataStore as PlayerDebugDataStore).dataStore.data.map {
        it[PlayerDebugDataStore.subtitleTrack] ?: ""
    }
*/
// Piece: TroubleButton (the tier-upsell cache holder), read by no line of the tree; waits in src/pending/java.
/*
    val TroubleButton = x_2(TierUpsellCache())
*/
