/*
 * Wraps a coroutine scope, a shared Ref.IntRef counter and an Animatable so a screen can hold a
 * no-argument callback. Each invoke launches one new coroutine that passes the counter and
 * animatable to animateProgressStep when mode is 0, or to animateProgressToComplete otherwise.
 */
package com.ixdezo.tv.ui.details.assetDetails.more_info

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable as TrailerLabelState
import androidx.compose.animation.core.AnimationVector1D

// Runs one of two screen actions, selected by mode
class AssetMoreInfoScreenAction(
    private val coroutineScope: CoroutineScope,
    private val counter: Ref.IntRef,
    private val trailerState: TrailerLabelState<Int, AnimationVector1D>,
    private val mode: Int
) : () -> Unit {
    /**
     * Returns right after launching, and every call starts a separate coroutine.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                coroutineScope.launch { animateProgressStep(counter, trailerState) }
            }
            else -> {
                coroutineScope.launch { animateProgressToComplete(counter, trailerState) }
            }
        }
    }
}
