/*
 * Holds a payment order's status, read from the "orderStatus" key, with a reason that may be null.
 */
package com.lordeLio.dto.billing

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class StatusPaymentOrderEntity(
    @JsonProperty("orderStatus")
    val status: String,
    @JsonProperty("reason")
    val reason: String?
)
{
    /**
     * Names the fields by their Kotlin names, not by their JSON keys.
     */
    override fun toString(): String = "StatusPaymentOrderEntity(status=$status, reason=$reason)"
}
