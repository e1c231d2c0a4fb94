package com.ixdezo.tv.ui.crew

// Piece: createScrollCallbacks (a scroll-callback hook of another grid base), called by no line of the tree; waits in src/pending/java.
/*
 import ko.GridScrollCallbacks
*/
// Piece: createScrollCallbacks (see below), called by no line of the tree; waits in src/pending/java.
/*
 import app.util.dispatch.MultiTypeHandler
*/
// Piece: createScrollCallbacks (a scroll-callback hook of another grid base), called by no line of the tree; waits in src/pending/java.
/*
    override fun createScrollCallbacks(): GridScrollCallbacks? {
        return MultiTypeHandler(24)
    }
*/
