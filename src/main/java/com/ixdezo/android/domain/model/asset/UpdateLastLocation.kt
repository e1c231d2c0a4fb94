/*
 * Immutable pairing of an asset id with an integer seconds value.
 */
package com.ixdezo.android.domain.model.asset

data class UpdateLastLocation(
    val assetId: String,
    val lastLocationSec: Int
) {
    override fun toString(): String = "UpdateLastLocation(assetId=$assetId, lastLocationSec=$lastLocationSec)"
}
