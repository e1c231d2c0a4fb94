package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

        // Piece: the grid's smooth-scroll tuning, members of leanback 1.1 and later that the served leanback 1.0.0 lacks; waits in src/pending/java.
/*
        layout.channelRecycler.setSmoothScrollSpeedFactor(3.0f)
        layout.channelRecycler.setSmoothScrollMaxPendingMoves(3)
*/
