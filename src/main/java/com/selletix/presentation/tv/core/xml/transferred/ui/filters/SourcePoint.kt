/*
 * Defines three parcelable kinds of source point: a search with a uuid, and a content group or
 * content area with a uuid and a name. Each subclass writes its own fields and exposes a CREATOR
 * from a separate creator class, which must read them back in the same order. No subclass tag is
 * written here, so the reader has to know the subclass from elsewhere.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.filters

import android.os.Parcel
import android.os.Parcelable

sealed class SourcePoint: Parcelable {

    data class Search(val uuid: String) : SourcePoint() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
        }
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = SearchCreator()
        }
    }

    data class ContentGroup(val uuid: String, val name: String) : SourcePoint() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(name)
        }
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = ContentGroupCreator()
        }
    }

    data class ContentArea(val uuid: String, val name: String) : SourcePoint() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(name)
        }
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = ContentAreaCreator()
        }
    }
}
