/*
 * Sealed set of loading placeholder previews for grids, each identified by a string id with its
 * own default. Each subclass parcels only its id and reads it back through a separate creator
 * class exposed as CREATOR, so a custom id survives a parcel round trip.
 */
package com.selletix.presentation.tv.core.recycler.view.api

import android.os.Parcel
import android.os.Parcelable

sealed class GridLoaderPreview : WidgetPreviewWithId, Parcelable {

    class AssetPreviewGridLoaderPreview(override val id: String = "AssetGridPreviewLoader") : GridLoaderPreview() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR = AssetPreviewGridLoaderCreator()
        }
    }

    class ContentGroupGridLoaderPreview(override val id: String = "ContentGroupGridPreviewLoader") : GridLoaderPreview() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR = ContentGroupGridLoaderCreator()
        }
    }
}
