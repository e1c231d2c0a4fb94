/*
 * Defines the channel tiles a grid can show: a full channel with program and availability data, a
 * loading tile, and a show-more tile for a content group. Each one reports viewType from its own
 * previewType. Each one also parcels itself in a fixed field order that its separate creator must
 * mirror.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable
import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.ixdezo.android.domain.model.live.epg.Program
import com.brimetec.domain.navigation.GroupId

sealed class ChannelBasePreview : WidgetPreviewWithId {
    /**
     * Every subtype returns its previewType here; only ChannelPreview's previewType can be
     * reassigned after construction.
     */
    abstract val viewType: ChannelPreviewViewType
    data class ChannelPreview(
        override val id: String,
        val providerName: String = "",
        val assetType: AssetType,
        val groupId: GroupId,
        val channelName: String,
        var currentProgramName: String,
        var program: Program,
        val logo: String,
        val number: Int,
        val purchased: Boolean,
        val isValid: Boolean,
        val availability: String,
        val availabilityColor: Int,
        var previewInfo: String,
        val backgroundImages: List<Parcelable>,
        var thumbnailUrl: String? = null,
        val catchupId: String? = null,
        var previewType: ChannelPreviewViewType = ChannelPreviewViewType.BASELINE,
        val channelType: ChannelType
    ) : ChannelBasePreview(), WidgetPreviewExpanded, Comparable<ChannelPreview>, Parcelable {

        override fun describeContents() = 0

        override val type: String
            get() = AssetType.updateTypeForTV(assetType).jsonName.lowercase()

        override val viewType: ChannelPreviewViewType
            get() = previewType

        /**
         * Orders channels by number: 5 against 12 gives -7, so channel 5 sorts first; equal
         * numbers give 0 whatever the other fields hold, unlike data-class equals.
         */
        override fun compareTo(other: ChannelPreview): Int {
            return if (other.number == number) return 0 else number - other.number
        }

        /**
         * Booleans are stored as 1 or 0 ints and enums by their name, so renaming an AssetType,
         * ChannelPreviewViewType or ChannelType constant changes the parceled data.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(providerName)
            dest.writeString(assetType.name)
            dest.writeParcelable(groupId, flags)
            dest.writeString(channelName)
            dest.writeString(currentProgramName)
            dest.writeString(logo)
            dest.writeInt(number)
            dest.writeInt(if (purchased) 1 else 0)
            dest.writeInt(if (isValid) 1 else 0)
            dest.writeString(availability)
            dest.writeInt(availabilityColor)
            dest.writeString(previewInfo)
            // The count comes before the images so that the reader knows how many parcelables to
            // read back.
            dest.writeInt(backgroundImages.size)
            for (image in backgroundImages) {
                dest.writeParcelable(image, flags)
            }
            // writeString accepts null, so these two nullable fields need no separate presence
            // flag.
            dest.writeString(thumbnailUrl)
            dest.writeString(catchupId)
            dest.writeString(previewType.name)
            dest.writeString(channelType.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChannelPreview> = ChannelPreviewCreator()
        }
    }

    /**
     * The defaults give a visible LOADER tile whose id is the shared ID constant, so every
     * default-constructed loader has the same id.
     */
    data class ChannelLoadingPreview(
        override val id: String = ID,
        val previewType: ChannelPreviewViewType = ChannelPreviewViewType.LOADER,
        val isVisible: Boolean = true
    ) : ChannelBasePreview(), Parcelable {

        override fun describeContents() = 0

        override val viewType: ChannelPreviewViewType
            get() = previewType

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(previewType.name)
            dest.writeInt(if (isVisible) 1 else 0)
        }

        companion object {
            const val ID = "channel_loading_preview"
            @JvmField
            val CREATOR: Parcelable.Creator<ChannelLoadingPreview> = ChannelLoadingPreviewCreator()
        }
    }

    /**
     * Carries the content group's id and name alongside its own id; it has no defaults, so the
     * caller must supply previewType.
     */
    data class ChannelShowMorePreview(
        val contentGroupId: String,
        val contentGroupName: String,
        override val id: String,
        val previewType: ChannelPreviewViewType
    ) : ChannelBasePreview(), Parcelable {

        override fun describeContents() = 0

        override val viewType: ChannelPreviewViewType
            get() = previewType

        /**
         * The id is written third, after the two content-group strings, following constructor
         * order rather than the id-first order of the other subtypes.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(contentGroupId)
            dest.writeString(contentGroupName)
            dest.writeString(id)
            dest.writeString(previewType.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChannelShowMorePreview> = ChannelShowMorePreviewCreator()
        }
    }
}
