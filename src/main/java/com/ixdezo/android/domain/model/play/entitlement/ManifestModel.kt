/*
 * Wraps a single MPD URL string in a typed, immutable value.
 */
package com.ixdezo.android.domain.model.play.entitlement

data class ManifestModel(
    val mpdUrl: String
)
