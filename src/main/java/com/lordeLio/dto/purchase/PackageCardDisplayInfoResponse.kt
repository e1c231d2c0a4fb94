/*
 * Holds two optional display texts read by Jackson from JSON; any key the JSON leaves out keeps
 * its field null.
 */
package com.lordeLio.dto.purchase

import com.fasterxml.jackson.annotation.JsonProperty

data class PackageCardDisplayInfoResponse(
    @JsonProperty("tvChannels") val tvChannels: String? = null,
    @JsonProperty("moviesAndSeries") val moviesAndSeries: String? = null
)
