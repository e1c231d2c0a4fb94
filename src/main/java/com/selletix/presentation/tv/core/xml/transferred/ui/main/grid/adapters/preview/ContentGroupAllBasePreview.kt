/*
 * Defines the preview items for "all" entries of content groups in the TV grid as an abstract
 * Parcelable base with nested data-class variants. Each variant carries the group id and name, a
 * widget id and its info, and passes info to the base constructor so code holding only the base
 * type can read it. The variants differ in their extra payload, either onboarding data or a
 * ContentGroup.Type.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllContractPreview
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllItemPreviewInfo
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.content.OnboardingData
import com.brimetec.domain.navigation.GroupId
import kotlinx.parcelize.Parcelize

abstract class ContentGroupAllBasePreview(override val info: ContentGroupAllItemPreviewInfo) :
    ContentGroupAllContractPreview, WidgetPreviewWithId, Parcelable {

    /**
     * The Event and VodAllOnboarding variants have identical fields, so only their class tells
     * them apart.
     */
    @Parcelize
    data class ContentGroupEventAllPreview(
        val contentGroupId: GroupId,
        val contentGroupName: String,
        val onboardingData: OnboardingData,
        override val info: ContentGroupAllItemPreviewInfo,
        override val id: String
    ) : ContentGroupAllBasePreview(info)

    /**
     * The Vod, VodPopular and Channel variants share one shape; data-class equality also checks
     * the class, so equal fields across variants still compare unequal.
     */
    @Parcelize
    data class ContentGroupVodAllPreview(
        val contentGroupId: GroupId,
        val contentGroupName: String,
        val contentGroupType: ContentGroup.Type,
        override val info: ContentGroupAllItemPreviewInfo,
        override val id: String
    ) : ContentGroupAllBasePreview(info)

    @Parcelize
    data class ContentGroupVodPopularAllPreview(
        val contentGroupId: GroupId,
        val contentGroupName: String,
        val contentGroupType: ContentGroup.Type,
        override val info: ContentGroupAllItemPreviewInfo,
        override val id: String
    ) : ContentGroupAllBasePreview(info)

    @Parcelize
    data class ContentGroupChannelAllPreview(
        val contentGroupId: GroupId,
        val contentGroupName: String,
        val contentGroupType: ContentGroup.Type,
        override val info: ContentGroupAllItemPreviewInfo,
        override val id: String
    ) : ContentGroupAllBasePreview(info)

    @Parcelize
    data class ContentGroupVodAllOnboardingPreview(
        val contentGroupId: GroupId,
        val contentGroupName: String,
        val onboardingData: OnboardingData,
        override val info: ContentGroupAllItemPreviewInfo,
        override val id: String
    ) : ContentGroupAllBasePreview(info)
}
