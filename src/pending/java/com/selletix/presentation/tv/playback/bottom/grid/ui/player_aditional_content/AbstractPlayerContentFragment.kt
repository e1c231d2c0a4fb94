package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content

// Piece: the other version's active-item provider of the grid screen (no interface of the start's declares it), read by no line of the tree; waits in src/pending/java.
/*
    override val activeItemProvider: ActiveItemProvider
        get() = getContentViewModel().activeItemProvider
*/
// Piece: a decompiled call into the list's and the date picker's minified internals, copied from the library's code; no public call is identified for it; waits in src/pending/java.
/*
        binding.gridRecycler.i(com.google.android.material.datepicker.j())
*/
