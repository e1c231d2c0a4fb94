package app.advertising

// Piece: restoreFocus of the other version's dialog base (the start's base has none); its one caller, ScreenAction, is constructed by no line of the tree; waits in src/pending/java.
/*
    override fun restoreFocus() {
        FocusRequesterHandle.requestFocus(binding.downloadsDialogFrameLayout)
    }
*/
