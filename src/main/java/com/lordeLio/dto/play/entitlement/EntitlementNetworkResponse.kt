/*
 * Jackson target for an entitlement reply, binding the JSON "manifestData" and "license" objects
 * to the nested manifest and licence response types.
 */
package com.lordeLio.dto.play.entitlement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class EntitlementNetworkResponse @JsonCreator constructor(
    @JsonProperty("manifestData")
    val manifestNetworkResponse: ManifestNetworkResponse,
    @JsonProperty("license")
    val licenseNetworkResponse: LicenseNetworkResponse
)
