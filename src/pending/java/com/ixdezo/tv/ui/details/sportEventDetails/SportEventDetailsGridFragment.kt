package com.ixdezo.tv.ui.details.sportEventDetails

// Piece: removeDataObserver (a data-observer hook of another grid base), read by no line of the tree; waits in src/pending/java.
/*
 import recyclerbase.DataObserver
*/
// Piece: removeDataObserver (a data-observer hook of another grid base), read by no line of the tree; waits in src/pending/java.
/*
 import sporteventui.SportEventDataObserver
*/
// Piece: removeDataObserver (a data-observer hook of another grid base), read by no line of the tree; waits in src/pending/java.
/*
    override val removeDataObserver: DataObserver = SportEventDataObserver()
*/
