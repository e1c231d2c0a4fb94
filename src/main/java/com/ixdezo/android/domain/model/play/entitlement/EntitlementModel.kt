/*
 * Pairs one ManifestModel with one LicenceModel in a single immutable value.
 */
package com.ixdezo.android.domain.model.play.entitlement

data class EntitlementModel(
    val manifestModel: ManifestModel,
    val licenceModel: LicenceModel
)
