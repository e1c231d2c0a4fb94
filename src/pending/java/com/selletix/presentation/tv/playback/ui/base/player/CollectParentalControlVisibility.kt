package com.selletix.presentation.tv.playback.ui.base.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects parental control visibility for as long as the view lifecycle
 * exists and toggles the locked content accordingly, resetting the dialog
 * state while the parental control is shown.
 */
internal suspend fun AbstractPlaybackFragment<*, *>.collectParentalControlVisibility() {
    // With CREATED as the target state the block runs for the whole lifetime of the view
    // lifecycle owner rather than pausing when the view stops.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        parentalControlVisibility.isShown.collect { isVisible ->
            StreamingPlayerPresenter.hideLockedContent(controlGlueStub, !isVisible)
            // Any dialog bookkeeping is cleared while the parental control is on screen, so no
            // stale dialog state survives behind it.
            if (isVisible) {
                currentState = ViewState.DISMISSED
                isDialogShowing = false
                isDialogDismissed = false
            }
        }
    }
}
