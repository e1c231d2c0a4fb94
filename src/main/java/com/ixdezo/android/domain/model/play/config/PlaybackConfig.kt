/*
 * Carries a list of sealed Option values, empty unless one is passed.
 */
package com.ixdezo.android.domain.model.play.config

data class PlaybackConfig(
    val options: List<Option> = emptyList()
)
