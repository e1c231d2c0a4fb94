/*
 * Holds the server's answer to a firmware update check, read by Jackson.
 */
package com.lordeLio.dto.update

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The downloadURL property is bound to the JSON key apkUrl.
 */
class FirmwareUpdateResponse
    (
    @JsonProperty("needToUpdate")
    val needToUpdate: Boolean,

    @JsonProperty("majorVersionNumber")
    val majorVersionNumber: Int,

    @JsonProperty("minorVersionNumber")
    val minorVersionNumber: String,

    @JsonProperty("apkUrl")
    val downloadURL: String
)
