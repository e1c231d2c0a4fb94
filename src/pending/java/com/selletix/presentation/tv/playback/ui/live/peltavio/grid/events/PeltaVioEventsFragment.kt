package com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events

// Piece: import only the retry dialog state uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import oneplusone.ui.tv.sportarea.matchcenter.grid.events.data.MatchCenterEventsFragmentState
*/
// Piece: the lazy of PeltaVioEventsLazyFactory kind 2, read by no line of the tree; waits in src/pending/java.
/*
    private val lazyComponent = lazy(PeltaVioEventsLazyFactory(this, 2))
*/
// Piece: the decoration switch of another version's list, which the start's FastScrollVerticalRecycledView does not have (it always draws its decorations); waits in src/pending/java.
/*
        recycler.decorationEnabled = true
*/
// Piece: the retry dialog state (MatchCenterEventsFragmentState.Navigate), constructed by no line of the tree; waits in src/pending/java.
/*
            is MatchCenterEventsFragmentState.Navigate -> {
                val parent = requireParentFragment() as PeltaVioFragment
                // Fails fast if the parent's navigator has not been injected
                parent.homeNavigator
                val fragmentManager = parent.childFragmentManager
                // The retry dialog reports back through onResult, which is why this fragment is
                // its listener.
                val dialog: BaseDialogFragment = RetryDialogFragment()
                dialog.resultListener = this
                // Shown on the parent's child fragment manager so it belongs to the match center
                // screen.
                dialog.show(fragmentManager)
            }

*/
