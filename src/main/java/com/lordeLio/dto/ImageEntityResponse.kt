/*
 * Carries an image URL and a list of image file strings that Jackson reads from JSON and that can
 * be passed between Android components as a Parcelable.
 */
package com.lordeLio.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ImageEntityResponse(
    @JsonProperty("url")
    var url: String = "",

    @JsonProperty("imgFiles")
    var imgFiles: List<String> = emptyList()

) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them, url then imgFiles; a parcel without
     * them makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeStringList(imgFiles)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up this object through the static CREATOR field; newArray returns an array of
     * nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ImageEntityResponse> {
        override fun createFromParcel(parcel: Parcel) = ImageEntityResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ImageEntityResponse>(size)
    }
}
