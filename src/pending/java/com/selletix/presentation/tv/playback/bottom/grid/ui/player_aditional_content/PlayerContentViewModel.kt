package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content

// Piece: userRoleState, read by no line of the tree; waits in src/pending/java.
/*
    /**
     * Built lazily so that the BaseViewModel members it receives (disposables, errorHandler,
     * contentTileClickHandler) are read after construction is complete.
     */
    val userRoleState by lazy {
        PlayerContentInitializer(
            this,
            disposables,
            errorHandler,
            contentTileClickHandler,
            intCache,
            previewItemMapper,
            playerContentHeaderMapper
        )
    }
*/
