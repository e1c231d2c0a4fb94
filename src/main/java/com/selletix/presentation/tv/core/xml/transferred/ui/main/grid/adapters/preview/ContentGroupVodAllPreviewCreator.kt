/*
 * Rebuilds a ContentGroupVodAllPreview from a Parcel. Unlike the channel variant, it asserts every
 * value non-null, so a null string or null preview info fails fast with NullPointerException
 * instead of reaching the constructor.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllItemPreviewInfo
import com.ixdezo.android.domain.model.content.ContentGroup
import com.brimetec.domain.navigation.GroupId

/**
 * Each read consumes the next value, so reordering the arguments or changing their types breaks
 * decoding of every later value.
 */
class ContentGroupVodAllPreviewCreator : Parcelable.Creator<ContentGroupAllBasePreview.ContentGroupVodAllPreview> {

    /**
     * Reads GroupId (required), a string, a ContentGroup.Type name, preview info, and a
     * string, in that order.
     */
    override fun createFromParcel(parcel: Parcel) = ContentGroupAllBasePreview.ContentGroupVodAllPreview(
        parcel.readParcelable<GroupId>(ContentGroupAllBasePreview.ContentGroupVodAllPreview::class.java.classLoader)!!,
        parcel.readString()!!,
        ContentGroup.Type.valueOf(parcel.readString()!!),
        parcel.readParcelable<ContentGroupAllItemPreviewInfo>(ContentGroupAllBasePreview.ContentGroupVodAllPreview::class.java.classLoader)!!,
        parcel.readString()!!
    )

    /**
     * Returns an array of the requested size filled with nulls, as the Parcelable.Creator contract
     * expects.
     */
    override fun newArray(size: Int) = arrayOfNulls<ContentGroupAllBasePreview.ContentGroupVodAllPreview>(size)
}
