/*
 * Maps a context value to player controls visibility: ContentAreaClickHandler hides them,
 * ScrollState shows them, and any other value leaves them unchanged.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import app.tv.base2.ContentAreaClickHandler
import app.tv.base2.ContextBase
import app.tv.base2.ScrollState

/**
 * Function reference used inside onViewCreated
 * for handling a ContextBase value.
 */
private class LivePlaybackFragmentOnViewCreated4(
    private val receiver: LivePlaybackFragment
) : kotlin.jvm.functions.Function1<ContextBase, Unit> {

    override fun invoke(p0: ContextBase) {
        // The when is a statement with no else branch, so unmatched values fall through silently.
        when (p0) {
            ContentAreaClickHandler ->
                receiver.setPlayerControlsVisible2(false)

            ScrollState ->
                receiver.setPlayerControlsVisible2(true)
        }
    }
}
