/*
 * Pairs a width and a height as one value with structural equality.
 */
package com.ixdezo.android.domain.model.play

data class PlayableResolution(val width: Int, val height: Int)
