/*
 * Parcelable creator for the content group grid loader preview: it rebuilds the preview from the
 * single id string its writeToParcel writes, and throws if that string is null.
 */
package com.selletix.presentation.tv.core.recycler.view.api

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.GridLoaderPreview.ContentGroupGridLoaderPreview

class ContentGroupGridLoaderCreator : Parcelable.Creator<ContentGroupGridLoaderPreview> {
    override fun createFromParcel(parcel: Parcel): ContentGroupGridLoaderPreview =
        ContentGroupGridLoaderPreview(parcel.readString()!!)

    override fun newArray(size: Int): Array<ContentGroupGridLoaderPreview?> = Array(size) { null }
}
