package app.advertising

// Piece: restoreFocus of the other version's dialog base (the start's base has none), called by no line of the tree; waits in src/pending/java.
/*
    override fun restoreFocus() {
        FocusRequesterHandle.requestFocus(binding.downloadsDialogFrameLayout)
    }
*/
// Piece: the other version's clear-cache request for its Compose content; the start's DownloadsQrContent takes the dialog itself; read by no line of the tree; waits in src/pending/java.
/*
    /**
     * A function reference, so the Compose content calls onClearCache without needing a lambda of
     * its own.
     */
    val request = ::onClearCache
*/
