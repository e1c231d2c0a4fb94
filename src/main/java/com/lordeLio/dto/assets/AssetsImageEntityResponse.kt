/*
 * Holds a parcelable image entry with a url and an optional list of image files.
 */
package com.lordeLio.dto.assets

import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AssetsImageEntityResponse(
    @JsonProperty("url") var url: String = "",
    @JsonProperty("imgFiles") var imgFiles: List<ImgFile>? = emptyList()
) : Parcelable {

    /**
     * Gives an empty list when imgFiles is null, so callers can iterate without a null check.
     */
    val imageFilesOrEmpty: List<ImgFile>
        get() = imgFiles ?: emptyList()
}
