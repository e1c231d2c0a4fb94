/*
 * Rebuilds a ChannelAdditionalInfo from a Parcel, reading fields in a fixed order that must match
 * the writer's order, or every later field is misread.
 */
package app.state3

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.ChannelAdditionalInfo
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import com.ixdezo.android.domain.model.tiers.upsell.EpgTier

class ChannelAdditionalInfoCreator : Parcelable.Creator<ChannelAdditionalInfo> {
    override fun createFromParcel(parcel: Parcel): ChannelAdditionalInfo {
        // Throws if the parcel holds a null string here.
        val contentId = parcel.readString()!!
        // Booleans are stored as ints, and any nonzero value reads as true.
        val isCatchUpExist = parcel.readInt() != 0
        val isVirtual = parcel.readInt() != 0
        val groupId = parcel.readString()!!
        // valueOf throws if the stored name matches no PurchaseState constant.
        val purchaseState = AssetPreview.PurchaseState.valueOf(parcel.readString()!!)
        val adultContent = parcel.readInt() != 0
        val numberCh = parcel.readInt()
        // A null parcelable here gives a null tier.
        val tier: EpgTier? = parcel.readParcelable<Parcelable>(ChannelAdditionalInfo::class.java.classLoader) as EpgTier?
        return ChannelAdditionalInfo(
            contentId, isCatchUpExist, isVirtual, groupId, purchaseState, adultContent, numberCh, tier
        )
    }

    override fun newArray(size: Int): Array<ChannelAdditionalInfo?> {
        return arrayOfNulls(size)
    }
}
