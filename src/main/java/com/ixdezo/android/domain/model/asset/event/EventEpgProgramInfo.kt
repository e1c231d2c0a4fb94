/*
 * Holds the program and channel details linked to an event, which Gson fills through the
 * SerializedName keys. It can also be written to a Parcel and rebuilt from one. The Parcel path
 * depends on the field order staying the same in writeToParcel and in Creator.
 */
package com.ixdezo.android.domain.model.asset.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class EventEpgProgramInfo(
    @field:b_2("program_id") val programId: String,
    @field:b_2("channel_id") val channelId: String,
    @field:b_2("channel_name") val channelName: String,
    @field:b_2("channel_logo_url") val channelLogoUrl: String,
    @field:b_2("is_catchup_enabled") val isCatchupEnabled: Boolean
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EventEpgProgramInfo> = Creator()
    }

    class Creator : Parcelable.Creator<EventEpgProgramInfo> {
        /**
         * Reads the values in the same order that writeToParcel writes them; a null string read
         * from the parcel throws at !!.
         */
        override fun createFromParcel(parcel: Parcel) = EventEpgProgramInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<EventEpgProgramInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(programId)
        parcel.writeString(channelId)
        parcel.writeString(channelName)
        parcel.writeString(channelLogoUrl)
        // The flag is stored as an int, with true as 1 and false as 0; any nonzero value reads
        // back as true.
        parcel.writeInt(if (isCatchupEnabled) 1 else 0)
    }
}
