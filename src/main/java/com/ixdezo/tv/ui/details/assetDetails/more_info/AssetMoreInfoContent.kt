/*
 * Suspending helpers for the more-info content: one requests focus on a handle, and two move an
 * Int animation forward using a progress value shared through an IntRef.
 */
@file:JvmName("AssetMoreInfoContentKt")
@file:JvmMultifileClass

package com.ixdezo.tv.ui.details.assetDetails.more_info

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import kotlin.jvm.internal.Ref

suspend fun requestFocusOnHandle(handle: FocusRequesterHandle) {
    handle.requestFocus()
}

suspend fun animateProgressStep(progress: Ref.IntRef, animatable: Animatable<Int, AnimationVector1D>) {
    // Each step adds 50 before animating, so from 0 two calls reach 50 and then 100, the value the
    // completion helper sets directly.
    progress.element += 50
    animatable.animateTo(progress.element)
}

suspend fun animateProgressToComplete(progress: Ref.IntRef, animatable: Animatable<Int, AnimationVector1D>) {
    // The stored value becomes 100 and the animation runs to it.
    progress.element = 100
    animatable.animateTo(progress.element)
}
