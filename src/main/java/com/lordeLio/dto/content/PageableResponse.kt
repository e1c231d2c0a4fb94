/*
 * Page number and offset of a paged response, both required constructor values.
 */
package com.lordeLio.dto.content

import com.fasterxml.jackson.annotation.JsonProperty

class PageableResponse(
    @JsonProperty("page")
    val page: Int,
    @JsonProperty("offset")
    val offset: Int
)
