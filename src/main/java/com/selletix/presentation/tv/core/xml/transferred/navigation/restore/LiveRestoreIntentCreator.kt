/*
 * Rebuilds a LiveRestoreIntent from a Parcel, reading the group id, the channel id and the group
 * name in the order LiveRestoreIntent.writeToParcel writes them.
 */
package com.selletix.presentation.tv.core.xml.transferred.navigation.restore

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.asset.AssetId
import com.brimetec.domain.navigation.GroupId

class LiveRestoreIntentCreator: Parcelable.Creator<RestoreIntent.LiveRestoreIntent> {
    override fun createFromParcel(parcel: Parcel): RestoreIntent.LiveRestoreIntent {
        // These reads must stay in the same order as the writes; swapping the two readParcelable
        // calls would mix up the group and channel values.
        val groupId = parcel.readParcelable<GroupId>(RestoreIntent.LiveRestoreIntent::class.java.classLoader)
        val channelId = parcel.readParcelable<AssetId>(RestoreIntent.LiveRestoreIntent::class.java.classLoader)
        // Any value that comes back null, including the group name string, throws a
        // NullPointerException through !!.
        return RestoreIntent.LiveRestoreIntent(
            groupId!!,
            channelId!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<RestoreIntent.LiveRestoreIntent?> {
        return arrayOfNulls(size)
    }
}
