/*
 * Pairs a required licence URL with a content provider that defaults to AXION.
 */
package com.ixdezo.android.domain.model.play

data class DrmInfo(
    val contentProvider: String = AXION,
    val licenceUrl: String
)
