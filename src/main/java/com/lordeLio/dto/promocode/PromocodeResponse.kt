/*
 * Jackson reads each field by its JsonProperty name, so JSON rentalEndDate fills endDate; code is
 * a non-null Int, while the other three may be null.
 */
package com.lordeLio.dto.promocode

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class PromocodeResponse(
    @JsonProperty("code")
    val code: Int,
    @JsonProperty("productId")
    val productId: String?,
    @JsonProperty("productName")
    val productName: String?,
    @JsonProperty("rentalEndDate")
    val endDate: Long?
)
