package com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters

// Piece: the focus predicate of another version's decoration; the start's FilterSelectionDecorationBase tracks the focused child itself; waits in src/pending/java.
/*
                // Returning true for every view makes the decoration treat each item as focused.
                focusedView = { true }
*/
