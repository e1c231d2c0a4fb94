/*
 * Holds an asset id, a type, an optional episode number, two content group strings and a
 * navigation location, and flattens them into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. The nullable episode number
 * travels as a presence flag plus value, and the enum travels by its name.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.ixdezo.android.domain.model.asset.AssetId

data class GridAssetDetailNavigationData(
    val id: AssetId,
    val type: String,
    val episodeNumber: Int? = null,
    val contentGroupProvider: String = "",
    val contentGroupId: String,
    val navigationTypeLocation: NavigationTypeLocation
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(id, flags)
        writeString(type)
        // Nullable episode number: presence flag, then the value
        if (episodeNumber == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(episodeNumber)
        }
        writeString(contentGroupProvider)
        writeString(contentGroupId)
        // The enum is stored by name, so valueOf on read throws if the name matches no
        // NavigationTypeLocation constant.
        writeString(navigationTypeLocation.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GridAssetDetailNavigationData> =
            object : Parcelable.Creator<GridAssetDetailNavigationData> {
                override fun createFromParcel(parcel: Parcel): GridAssetDetailNavigationData = with(parcel) {
                    // Named arguments are evaluated top to bottom, matching the write order. A 0
                    // flag yields null without reading a second int; flag 1 followed by 3 gives
                    // episode 3.
                    GridAssetDetailNavigationData(
                        id = readParcelable<AssetId>(AssetId::class.java.classLoader)!!,
                        type = readString().orEmpty(),
                        episodeNumber = if (readInt() == 0) null else readInt(),
                        contentGroupProvider = readString().orEmpty(),
                        contentGroupId = readString().orEmpty(),
                        navigationTypeLocation = NavigationTypeLocation.valueOf(readString().orEmpty())
                    )
                }

                override fun newArray(size: Int): Array<GridAssetDetailNavigationData?> = arrayOfNulls(size)
            }
    }
}
