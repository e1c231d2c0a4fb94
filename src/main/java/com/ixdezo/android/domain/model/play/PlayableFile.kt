/*
 * Describes one playable URL, where language, resolution and DRM details are optional and default
 * to null.
 */
package com.ixdezo.android.domain.model.play

data class PlayableFile(
    val url: String,
    val language: Language? = null,
    val resolution: PlayableResolution? = null,
    val drmInfo: DrmInfo? = null
)
