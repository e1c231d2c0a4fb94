/*
 * Holds thank-you page text read by Jackson; headline and description stay empty strings when the
 * payload omits them.
 */
package com.lordeLio.dto.purchase

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class ThankYouPageEntity {
    @JsonProperty("textUnderCTAButton")
    val textUnderCTAButton: String? = null

    @JsonProperty("headline")
    var headline = ""

    @JsonProperty("description")
    var description = ""
}
