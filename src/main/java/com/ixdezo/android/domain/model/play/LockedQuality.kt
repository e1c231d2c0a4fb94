/*
 * Pairs a quality code with its resolution string, and both fields are required.
 */
package com.ixdezo.android.domain.model.play

data class LockedQuality(
    val code: String,
    val resolution: String
)
