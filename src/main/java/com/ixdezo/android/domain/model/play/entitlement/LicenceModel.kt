/*
 * Holds a licence URL string and an optional token, null when omitted.
 */
package com.ixdezo.android.domain.model.play.entitlement

data class LicenceModel(
    val url: String,
    val token: String? = null
)
