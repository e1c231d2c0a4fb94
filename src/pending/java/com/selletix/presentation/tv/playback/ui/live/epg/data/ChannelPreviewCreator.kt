/*
 * Restores a ChannelPreview by reading its fields from a parcel in one fixed sequence, so any
 * change to the order or types here must match how the parcel was written. The nullable
 * hasLockAccess, channelNumber and playbackTillLimit are each preceded by an int flag, and the
 * access info, tier and marker are read as nested parcelables.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import com.ixdezo.android.domain.model.tiers.upsell.EpgTier

class ChannelPreviewCreator : Parcelable.Creator<EpgBasePreview.ChannelBasePreview.ChannelPreview> {
    override fun createFromParcel(parcel: Parcel): EpgBasePreview.ChannelBasePreview.ChannelPreview {
        // A flag of 0 yields null and reads nothing more; otherwise the value follows, so ints 1
        // then 0 give hasLockAccess false. purchaseState throws if its string is null or not an
        // enum name.
        return EpgBasePreview.ChannelBasePreview.ChannelPreview(
            id = parcel.readString(),
            contentGroupId = parcel.readInt(),
            title = parcel.readString(),
            logoUrl = parcel.readString(),
            imageUrl = parcel.readString(),
            cuId = parcel.readString(),
            hasLockAccess = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            accessInfo = parcel.readParcelable<AssetAccessInfo>(EpgBasePreview.ChannelBasePreview.ChannelPreview::class.java.classLoader),
            tier = parcel.readParcelable<EpgTier>(EpgBasePreview.ChannelBasePreview.ChannelPreview::class.java.classLoader),
            isPinMode = parcel.readInt() != 0,
            hasArchive = parcel.readInt() != 0,
            isFavorite = parcel.readInt() != 0,
            channelNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
            currentProgramUuid = parcel.readString(),
            startOfPlaybackPeriod = parcel.readInt(),
            endOfPlaybackPeriod = parcel.readInt(),
            playbackTillLimit = if (parcel.readInt() == 0) null else parcel.readLong(),
            isEnabled = parcel.readInt() != 0,
            purchaseState = AssetPreview.PurchaseState.valueOf(parcel.readString()!!),
            isCatchupAvailable = parcel.readInt() != 0,
            isPremium = parcel.readInt() != 0,
            adapterPositionMarker = parcel.readParcelable<EpgBasePreview.AdapterPositionMarker>(EpgBasePreview.ChannelBasePreview.ChannelPreview::class.java.classLoader)
        )
    }

    /**
     * Returns size null slots, ready to be filled.
     */
    override fun newArray(size: Int): Array<EpgBasePreview.ChannelBasePreview.ChannelPreview?> = Array(size) { null }
}
