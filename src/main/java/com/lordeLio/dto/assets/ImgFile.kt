/*
 * Holds an image file name and an optional type, mapped from JSON by Jackson and parcelable so it
 * can be passed between Android components.
 */
package com.lordeLio.dto.assets

import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ImgFile(
    @JsonProperty("fileName")
    var fileName: String = "",
    @JsonProperty("type")
    var type: String? = null
) : Parcelable
