package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live

// Piece: import only the fenced row config members use; waits in src/pending/java.
/*
 import config.RowConfig
*/
// Piece: provideRowConfig and getRowConfig (the row width config), called by no line of the tree; waits in src/pending/java.
/*
    override fun provideRowConfig(): RowConfig {
        return getRowConfig()
    }

    override fun getRowConfig(): RowConfig {
        // Starts from the parent row config and only turns on allowCustomWidth.
        return super.getRowConfig().apply { allowCustomWidth = true }
    }
*/
