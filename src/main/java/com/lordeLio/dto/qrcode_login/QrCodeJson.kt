/*
 * Jackson-bound QR login payload: an encoded code and its link.
 */
package com.lordeLio.dto.qrcode_login

import com.fasterxml.jackson.annotation.JsonProperty

data class QrCodeJson(
    @JsonProperty("code") val code: String,
    @JsonProperty("link") val link: String
)
