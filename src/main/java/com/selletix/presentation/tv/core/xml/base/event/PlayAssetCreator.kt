/*
 * Parcelable.Creator for the PlayAsset object, with both return types inferred from the
 * expressions.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.PlayAsset

class PlayAssetCreator : Parcelable.Creator<PlayAsset> {
    /**
     * Skips one int and returns the PlayAsset object itself.
     */
    override fun createFromParcel(parcel: Parcel) = parcel.readInt().run {
        PlayAsset
    }

    override fun newArray(size: Int) = arrayOfNulls<PlayAsset>(size)
}
