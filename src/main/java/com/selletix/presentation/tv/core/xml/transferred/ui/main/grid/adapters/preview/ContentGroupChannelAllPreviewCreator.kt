/*
 * Rebuilds a ContentGroupChannelAllPreview from a Parcel. It reads a required GroupId, a string, a
 * ContentGroup.Type name, optional preview info and a final string, by position in the order they
 * were written.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllItemPreviewInfo
import com.ixdezo.android.domain.model.content.ContentGroup
import com.brimetec.domain.navigation.GroupId

class ContentGroupChannelAllPreviewCreator : Parcelable.Creator<ContentGroupAllBasePreview.ContentGroupChannelAllPreview> {

    /**
     * The preview class's class loader is passed so readParcelable can resolve the nested types. A
     * null GroupId throws through !!, while a null preview info is passed on.
     */
    override fun createFromParcel(parcel: Parcel) = ContentGroupAllBasePreview.ContentGroupChannelAllPreview(
        parcel.readParcelable<GroupId>(ContentGroupAllBasePreview.ContentGroupChannelAllPreview::class.java.classLoader)!!,
        parcel.readString(),
        ContentGroup.Type.valueOf(parcel.readString()!!),
        parcel.readParcelable<ContentGroupAllItemPreviewInfo>(ContentGroupAllBasePreview.ContentGroupChannelAllPreview::class.java.classLoader),
        parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<ContentGroupAllBasePreview.ContentGroupChannelAllPreview>(size)
}
