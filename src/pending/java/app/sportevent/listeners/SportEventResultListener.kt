package app.sportevent.listeners

// Piece: import only the fenced onReady uses; waits in src/pending/java.
/*
 import callbacks.ReadyListener
*/
// Piece: onReady (the ready listener), called by no line of the tree; waits in src/pending/java.
/*
    override fun onReady() {
        // Throws if the binding has already been cleared, so this must run only while the view
        // exists.
        fragment.binding3!!.iconView.requestFocus()
        val (opacityPercent, _) = fragment.viewModel.tipsContainerModeProvider.getTipsContainerMode()

        fragment.setOpacityForView(opacityPercent, false)
    }
*/
