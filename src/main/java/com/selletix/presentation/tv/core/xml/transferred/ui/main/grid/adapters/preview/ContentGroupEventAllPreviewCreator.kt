/*
 * Rebuilds a ContentGroupEventAllPreview from a Parcel. It reads a GroupId, a string, optional
 * OnboardingData, optional preview info and a string in that fixed order, which must match the
 * layout used when writing.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllItemPreviewInfo
import com.ixdezo.android.domain.model.content.OnboardingData
import com.brimetec.domain.navigation.GroupId

class ContentGroupEventAllPreviewCreator : Parcelable.Creator<ContentGroupAllBasePreview.ContentGroupEventAllPreview> {

    /**
     * Only the GroupId is asserted non-null; the two nested parcelables and both strings may come
     * back null, and a value of the wrong kind in their place shifts every later read.
     */
    override fun createFromParcel(parcel: Parcel) = ContentGroupAllBasePreview.ContentGroupEventAllPreview(
        parcel.readParcelable<GroupId>(ContentGroupAllBasePreview.ContentGroupEventAllPreview::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readParcelable<OnboardingData>(ContentGroupAllBasePreview.ContentGroupEventAllPreview::class.java.classLoader),
        parcel.readParcelable<ContentGroupAllItemPreviewInfo>(ContentGroupAllBasePreview.ContentGroupEventAllPreview::class.java.classLoader),
        parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<ContentGroupAllBasePreview.ContentGroupEventAllPreview>(size)
}
