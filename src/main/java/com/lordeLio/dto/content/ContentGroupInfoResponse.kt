/*
 * Content group info that adds the content area id read from the contentArea key.
 */
package com.lordeLio.dto.content

import com.fasterxml.jackson.annotation.JsonProperty

class ContentGroupInfoResponse : BaseContentGroupResponse() {

    @JsonProperty("contentArea")
    val contentAreaId: String = ""
}
