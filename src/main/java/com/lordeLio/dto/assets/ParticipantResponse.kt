/*
 * Holds a participant's required id and title plus a nullable logo and score; the JSON key logo
 * fills logoUrl.
 */
package com.lordeLio.dto.assets

import com.fasterxml.jackson.annotation.JsonProperty

data class ParticipantResponse(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("logo")
    val logoUrl: String?,

    @JsonProperty("score")
    val score: Int?,
)
