/*
 * Rebuilds a ContentGroupVodPopularAllPreview using the same strictly non-null layout as
 * ContentGroupVodAllPreviewCreator: GroupId, string, ContentGroup.Type name, preview info and
 * string.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllItemPreviewInfo
import com.ixdezo.android.domain.model.content.ContentGroup
import com.brimetec.domain.navigation.GroupId

class ContentGroupVodPopularAllPreviewCreator : Parcelable.Creator<ContentGroupAllBasePreview.ContentGroupVodPopularAllPreview> {

    /**
     * valueOf throws IllegalArgumentException for a name not in ContentGroup.Type, and each !!
     * throws on a null, so a malformed parcel fails here rather than yielding a partial preview.
     */
    override fun createFromParcel(parcel: Parcel) = ContentGroupAllBasePreview.ContentGroupVodPopularAllPreview(
        parcel.readParcelable<GroupId>(ContentGroupAllBasePreview.ContentGroupVodPopularAllPreview::class.java.classLoader)!!,
        parcel.readString()!!,
        ContentGroup.Type.valueOf(parcel.readString()!!),
        parcel.readParcelable<ContentGroupAllItemPreviewInfo>(ContentGroupAllBasePreview.ContentGroupVodPopularAllPreview::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun newArray(size: Int) = arrayOfNulls<ContentGroupAllBasePreview.ContentGroupVodPopularAllPreview>(size)
}
