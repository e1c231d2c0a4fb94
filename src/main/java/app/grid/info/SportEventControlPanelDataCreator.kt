/*
 * Rebuilds a SportEventControlPanelData from a Parcel by reading its fields one by one in a fixed
 * sequence. The asset is read first, then five ints, three of which become booleans.
 */
package app.grid.info

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SportEventControlPanelData

class SportEventControlPanelDataCreator : Parcelable.Creator<SportEventControlPanelData> {
    override fun createFromParcel(parcel: Parcel): SportEventControlPanelData {
        // Parcel reads are positional, so this order must match the order the values were written;
        // changing one read shifts every read after it.
        val assetDataPlay = parcelableCreator<AssetDetailsAction.AssetPlay>().createFromParcel(parcel)
        val likeAmount = parcel.readInt()
        val notifyId = parcel.readInt()
        // Each flag is stored as an int, and any nonzero value counts as true.
        val isLiked = parcel.readInt() != 0
        val isNotifyInProgress = parcel.readInt() != 0
        val isLoading = parcel.readInt() != 0
        return SportEventControlPanelData(assetDataPlay, likeAmount, notifyId, isLiked, isNotifyInProgress, isLoading)
    }

    /**
     * Returns an array of nulls for the framework to fill.
     */
    override fun newArray(size: Int): Array<SportEventControlPanelData?> = arrayOfNulls(size)
}
