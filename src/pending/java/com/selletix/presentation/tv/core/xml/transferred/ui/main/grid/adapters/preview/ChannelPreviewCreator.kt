package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable
import com.lordeLio.dto.assets.AssetType
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.brimetec.domain.navigation.GroupId

class ChannelPreviewCreator : Parcelable.Creator<ChannelBasePreview.ChannelPreview> {
    /**
     * Read order must match the writer field for field, since the parcel carries no field names.
     */
    override fun createFromParcel(parcel: Parcel) = ChannelBasePreview.ChannelPreview(
        id = parcel.readString(),
        providerName = parcel.readString(),
        assetType = AssetType.valueOf(parcel.readString()!!),
        groupId = parcel.readParcelable<GroupId>(ChannelBasePreview.ChannelPreview::class.java.classLoader)!!.value,
        title = parcel.readString(),
        description = parcel.readString(),
        channelLogo = parcel.readString(),
        episodeNumber = parcel.readInt(),
        isPopular = parcel.readInt() != 0,
        isFavorite = parcel.readInt() != 0,
        plot = parcel.readString(),
        channelPosition = parcel.readInt(),
        contentGroupId = parcel.readString(),
        images = parcel.readInt().let { size ->
            ArrayList<Parcelable?>(size).apply {
                repeat(size) { add(parcel.readParcelable(ChannelBasePreview.ChannelPreview::class.java.classLoader)) }
            }
        },
        ageRating = parcel.readString(),
        genre = parcel.readString(),
        viewTypeEnum = ChannelPreviewViewType.valueOf(parcel.readString()!!),
        tag = ChannelType.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int) = arrayOfNulls<ChannelBasePreview.ChannelPreview>(size)
}
