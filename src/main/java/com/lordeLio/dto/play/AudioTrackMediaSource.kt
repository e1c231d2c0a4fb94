/*
 * Audio track language entry; the code and the localized name may each be null.
 */
package com.lordeLio.dto.play

import com.fasterxml.jackson.annotation.JsonProperty

data class AudioTrackMediaSource(
    @JsonProperty("languageCode")
    val langCode: String?,
    @JsonProperty("localizedLanguage")
    val localizedLanguage: String?
)
