/*
 * A provider's rating value; both fields are optional and default to null.
 */
package com.ixdezo.android.domain.model.asset

data class Rating(
    val ratingProviderName: String? = null,
    val ratingValue: Double? = null
)
