/*
 * Identifies a related asset by id and type, with its list of images. Jackson fills the fields
 * directly, @Parcelize lets the object be written into a Parcel, and @Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.lordeLio.dto.purchase

import android.os.Parcelable

import androidx.annotation.Keep

import com.lordeLio.dto.ImageEntity
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class RelatedProduct(@JsonProperty("assetId") val assetId: String = "",
                     @JsonProperty("assetType") val assetType: String = "",
                     @JsonProperty("images") val images: List<ImageEntity> = listOf()) : Parcelable
