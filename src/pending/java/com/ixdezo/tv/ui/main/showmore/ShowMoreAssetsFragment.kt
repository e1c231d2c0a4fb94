package com.ixdezo.tv.ui.main.showmore

// Piece: observeNewRows (see below), called by no line of the tree; waits in src/pending/java.
/*
 import app.adapters.FilterAdapter
*/
// Piece: observeNewRows (the initial focus of another version's filter adapter), called by no line of the tree; waits in src/pending/java.
/*
    /**
     * Focus goes to the last FilterAdapter in the grid; an empty list makes last() throw, so at
     * least one must exist when rows arrive.
     */
    private fun observeNewRows(rows: List<Any?>) {
        (gridAdapter as ContentGridAdapter).childAdapters()
            .filterIsInstance<FilterAdapter>()
            .last()
            .initFocus(rows)
    }
*/
