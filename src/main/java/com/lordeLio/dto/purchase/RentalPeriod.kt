/*
 * Jackson-bound rental length: a numeric value paired with its unit string.
 */
package com.lordeLio.dto.purchase

import com.fasterxml.jackson.annotation.JsonProperty

class RentalPeriod(
    @JsonProperty("value") var value: Int,
    @JsonProperty("unit") var unit: String
)
