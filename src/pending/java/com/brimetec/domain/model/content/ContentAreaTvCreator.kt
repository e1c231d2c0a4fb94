/*
 * Rebuilds a ContentAreaTv from a Parcel by reading its fields one after another, starting with
 * the nested AreaId.
 */
package com.brimetec.domain.model.content

import android.os.Parcel
import android.os.Parcelable
import com.brimetec.domain.model.ContentAreaLandingStatus

class ContentAreaTvCreator : Parcelable.Creator<ContentAreaTv> {
    override fun createFromParcel(parcel: Parcel): ContentAreaTv {
        // Reads must follow the exact order in which the parcel was written. type and isActive
        // arrive as enum names, so a null throws on !! and an unknown name makes valueOf throw.
        // Booleans are ints, and any nonzero value means true.
        return ContentAreaTv(
            id = AreaId.CREATOR.createFromParcel(parcel),
            title = parcel.readString(),
            description = parcel.readString(),
            image = parcel.readString(),
            logoImage = parcel.readString(),
            menuIndex = parcel.readInt(),
            type = ContentAreaTv.Type.valueOf(parcel.readString()!!),
            externalId = parcel.readString(),
            isNew = parcel.readInt() != 0,
            isUpdating = parcel.readInt() != 0,
            isActive = ContentAreaLandingStatus.valueOf(parcel.readString()!!)
        )
    }

    override fun newArray(size: Int): Array<ContentAreaTv?> {
        return arrayOfNulls(size)
    }
}
