/*
 * Rebuilds a ContentGroupVodAllOnboardingPreview with the same five-value layout as the event
 * variant: GroupId, string, OnboardingData, preview info, string. Parcel reads are positional, so
 * this sequence must stay in step with how the preview is written.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllItemPreviewInfo
import com.ixdezo.android.domain.model.content.OnboardingData
import com.brimetec.domain.navigation.GroupId

class ContentGroupVodAllOnboardingPreviewCreator : Parcelable.Creator<ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview> {

    /**
     * A null GroupId raises NullPointerException through !!; the other values are passed on even
     * when null.
     */
    override fun createFromParcel(parcel: Parcel) = ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview(
        parcel.readParcelable<GroupId>(ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readParcelable<OnboardingData>(ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview::class.java.classLoader),
        parcel.readParcelable<ContentGroupAllItemPreviewInfo>(ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview::class.java.classLoader),
        parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<ContentGroupAllBasePreview.ContentGroupVodAllOnboardingPreview>(size)
}
