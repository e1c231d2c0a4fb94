package com.selletix.presentation.tv.core

/**
 * Timings shared by the screens' focus animations.
 */
object StreamingCoreConstants {
    /** How long a focus highlight takes to fade in or out and a focused view to zoom, in ms. */
    const val TRANSITION_DURATION = 300L

    /** The scale of a focused header view. */
    const val ZOOM_SCALE = 1.05f
}
