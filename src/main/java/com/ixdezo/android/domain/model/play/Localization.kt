/*
 * Groups the playable files for one language under a localization id.
 */
package com.ixdezo.android.domain.model.play

data class Localization(
    val id: String,
    val language: Language,
    val files: List<PlayableFile>
)
