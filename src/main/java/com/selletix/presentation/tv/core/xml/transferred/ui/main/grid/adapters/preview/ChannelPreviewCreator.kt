/*
 * Rebuilds a ChannelPreview from a Parcel by reading its fields strictly in order, since Parcel
 * values carry no names and one shifted read misaligns every later field. Enum fields travel as
 * their names and go through valueOf, which throws on an unknown name; a null name fails earlier,
 * at the !!.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable
import com.lordeLio.dto.assets.AssetType
import com.ixdezo.android.domain.model.asset.live.ChannelType
import com.brimetec.domain.navigation.GroupId
import com.ixdezo.android.domain.model.live.epg.Program

class ChannelPreviewCreator : Parcelable.Creator<ChannelBasePreview.ChannelPreview> {
    /**
     * Booleans are stored as ints, and any nonzero value reads as true.
     */
    override fun createFromParcel(parcel: Parcel) = ChannelBasePreview.ChannelPreview(
        id = parcel.readString(),
        providerName = parcel.readString(),
        assetType = AssetType.valueOf(parcel.readString()!!),
        groupId = parcel.readParcelable<GroupId>(ChannelBasePreview.ChannelPreview::class.java.classLoader)!!,
        channelName = parcel.readString(),
        currentProgramName = parcel.readString(),
        // The program is not written to the parcel; it comes back as the empty sentinel.
        program = Program.createEmpty(),
        logo = parcel.readString(),
        number = parcel.readInt(),
        purchased = parcel.readInt() != 0,
        isValid = parcel.readInt() != 0,
        availability = parcel.readString(),
        availabilityColor = parcel.readInt(),
        previewInfo = parcel.readString(),
        backgroundImages = parcel.readInt().let { size ->
            ArrayList<Parcelable>(size).apply {
                // The list is stored as a count followed by that many parcelables: a count of 2
                // reads two entries, and a null entry fails the !! check.
                repeat(size) { add(parcel.readParcelable(ChannelBasePreview.ChannelPreview::class.java.classLoader)!!) }
            }
        },
        thumbnailUrl = parcel.readString(),
        catchupId = parcel.readString(),
        previewType = ChannelPreviewViewType.valueOf(parcel.readString()!!),
        channelType = ChannelType.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int) = arrayOfNulls<ChannelBasePreview.ChannelPreview>(size)
}
