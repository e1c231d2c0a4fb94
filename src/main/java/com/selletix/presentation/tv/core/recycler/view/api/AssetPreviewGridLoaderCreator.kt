/*
 * Parcelable creator for the asset grid loader preview: it rebuilds the preview from the single id
 * string its writeToParcel writes, and throws if that string is null.
 */
package com.selletix.presentation.tv.core.recycler.view.api

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.GridLoaderPreview.AssetPreviewGridLoaderPreview

class AssetPreviewGridLoaderCreator : Parcelable.Creator<AssetPreviewGridLoaderPreview> {
    override fun createFromParcel(parcel: Parcel): AssetPreviewGridLoaderPreview =
        AssetPreviewGridLoaderPreview(parcel.readString()!!)

    override fun newArray(size: Int): Array<AssetPreviewGridLoaderPreview?> = Array(size) { null }
}
