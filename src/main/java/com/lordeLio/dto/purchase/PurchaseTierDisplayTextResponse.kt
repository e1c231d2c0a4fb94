/*
 * Wraps one optional displayText string, which stays null when the JSON omits it.
 */
package com.lordeLio.dto.purchase

import com.fasterxml.jackson.annotation.JsonProperty

data class PurchaseTierDisplayTextResponse(
    @JsonProperty("displayText") val displayText: String? = null
)
