package com.selletix.presentation.tv.playback.ui.live.epg.grid.group

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class representing a response containing a list of content groups and a flag
 * indicating whether a group needs to be highlighted in the UI.
 *
 * @property contentGroupList The list of content groups. Each item is a `Parcelable` preview.
 * @property needHighLight A boolean flag indicating whether a content group should be highlighted.
 *
 * The class also implements `Parcelable` to allow the object to be passed around Android components.
 */
data class ContentGroupResponse(
    val contentGroupList: ArrayList<Parcelable>,
    val needHighLight: Boolean
) : Parcelable {

    /**
     * Describes the kinds of special objects contained in this Parcelable instance's marshaled representation.
     * For this class, no special objects are described, so returns 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the data of this object to the provided [Parcel].
     * This method writes the list of [Parcelable] objects and the [needHighLight] boolean flag
     * to the parcel.
     *
     * @param dest The parcel to which the object's data will be written.
     * @param flags Flags for how the object should be written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes the number of parcelable items in the contentGroupList
        writeInt(contentGroupList.size)
        // Writes each parcelable item to the parcel
        for (contentGroupPreview in contentGroupList) {
            // Each item is written with its own class info, so a reader must restore them one by
            // one after reading the count, in this same order.
            writeParcelable(contentGroupPreview, flags)
        }
        // Writes the needHighLight flag (1 if true, 0 if false)
        writeInt(if (needHighLight) 1 else 0)
    }

    /**
     * CREATOR must read the count, then that many parcelables, then the flag int, mirroring
     * writeToParcel; reordering either side breaks restoring.
     */
    companion object {
        /**
         * The static [CREATOR] field is required to create instances of this class from a [Parcel].
         * It uses [MultiParcelCreator] to handle the creation of objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContentGroupResponse> = object : Parcelable.Creator<ContentGroupResponse> { override fun createFromParcel(parcel: Parcel) = ContentGroupResponse(ArrayList<Parcelable>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(ContentGroupResponse::class.java.classLoader)!!) } }, parcel.readInt() != 0); override fun newArray(size: Int) = arrayOfNulls<ContentGroupResponse>(size) }
    }
}
