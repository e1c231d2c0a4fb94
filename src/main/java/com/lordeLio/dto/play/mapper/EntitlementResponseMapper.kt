/*
 * Converts a deserialized entitlement reply into the domain EntitlementModel by copying the
 * manifest URL into a ManifestModel and the licence URL and token into a LicenceModel, field by
 * field, without checks or defaults.
 */
package com.lordeLio.dto.play.mapper

import com.lordeLio.dto.play.entitlement.EntitlementNetworkResponse
import com.ixdezo.android.domain.model.play.entitlement.EntitlementModel
import com.ixdezo.android.domain.model.play.entitlement.LicenceModel
import com.ixdezo.android.domain.model.play.entitlement.ManifestModel
import mapper.SingleMapper

// mapList is inherited from SingleMapper's default implementation
class EntitlementResponseMapper : SingleMapper<EntitlementNetworkResponse, EntitlementModel> {

    /**
     * A null token from the reply passes through unchanged, and each call builds new domain
     * objects from the source's two nested parts.
     */
    override fun mapSingle(source: EntitlementNetworkResponse) =
        EntitlementModel(
            manifestModel = ManifestModel(
                mpdUrl = source.manifestNetworkResponse.mpdUrl
            ),
            licenceModel = LicenceModel(
                url = source.licenseNetworkResponse.url,
                token = source.licenseNetworkResponse.token
            )
        )
}
