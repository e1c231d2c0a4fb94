package com.ixdezo.android.domain.model.play.config

/**
 * Sealed, so every option kind lives in this module and a when over them can be exhaustive.
 */
sealed interface Option {
    /**
     * Name of the property:
     * - to change: [name] field in [PlaybackConfig.options] list
     */
    val name: String
}
