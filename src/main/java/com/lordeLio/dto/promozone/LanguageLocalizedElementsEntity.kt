/*
 * Holds one text in three locales, read by Jackson from the ru_RU, en_US and uk_UA keys, with
 * declared defaults for missing keys.
 */
package com.lordeLio.dto.promozone

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageLocalizedElementsEntity(
    @JsonProperty("ru_RU") val ru: String = "",
    @JsonProperty("en_US") val en: String = "",
    @JsonProperty("uk_UA") val ua: String = ""
) : Parcelable
