/*
 * A subtitle track with an id, a language and an optional source url.
 */
package com.ixdezo.android.domain.model.asset.info

import com.ixdezo.android.domain.model.play.Language

data class Subtitle(
    val id: String,
    val language: Language,
    val url: String? = null,
)
