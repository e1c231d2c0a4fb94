/*
 * Rebuilds an AssetControlPanelData from a Parcel by reading the play action first and then seven
 * ints in a fixed order, five of them turned into booleans. The order must match the order in
 * which the parcel was written, or the fields shift.
 */
package controlpanel

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction
import com.ixdezo.tv.ui.details.assetDetails.controlPanel.AssetControlPanelData

class AssetControlPanelDataCreator : Parcelable.Creator<AssetControlPanelData> {

    override fun createFromParcel(parcel: Parcel): AssetControlPanelData {
        // The value is cast to AssetPlay and then forced non-null, so a null here throws a
        // NullPointerException; for the ints that follow, 0 becomes false and any other value
        // becomes true.
        val play = parcel.readParcelable<Parcelable>(
            AssetControlPanelData::class.java.classLoader
        ) as AssetDetailsAction.AssetPlay?
        return AssetControlPanelData(
            play!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
    }

    /**
     * Parcelable arrays are created empty, with every slot null, for the framework to fill.
     */
    override fun newArray(size: Int): Array<AssetControlPanelData?> {
        return arrayOfNulls(size)
    }
}
