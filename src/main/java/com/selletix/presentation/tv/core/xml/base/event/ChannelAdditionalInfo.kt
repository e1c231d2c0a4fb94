/*
 * Carries per-channel details, such as catch-up availability, purchase state, PIN protection,
 * saved days and catch-up tier, as a Parcelable. writeToParcel flattens them in declaration order,
 * and the imported creator rebuilds them by reading that same order.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import app.state3.ChannelAdditionalInfoCreator
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import com.ixdezo.android.domain.model.tiers.upsell.EpgTier

data class ChannelAdditionalInfo(
    val uuid: String,
    val isCatchUpExist: Boolean,
    val isVirtual: Boolean,
    val contentGroupId: String?,
    val purchaseState: AssetPreview.PurchaseState,
    val pinProtected: Boolean,
    val pastSavedDays: Int,
    val catchUpTier: EpgTier?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelAdditionalInfo> = ChannelAdditionalInfoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(uuid)
            // Each Boolean here becomes 1 or 0.
            writeInt(if (isCatchUpExist) 1 else 0)
            writeInt(if (isVirtual) 1 else 0)
            writeString(contentGroupId)
            // purchaseState is written by constant name, so renaming a constant breaks parcels
            // written earlier.
            writeString(purchaseState.name)
            writeInt(if (pinProtected) 1 else 0)
            writeInt(pastSavedDays)
            writeParcelable(catchUpTier, flags)
        }
    }
}
