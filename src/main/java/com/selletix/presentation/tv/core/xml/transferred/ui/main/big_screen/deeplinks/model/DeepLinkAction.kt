/*
 * Closed set of deep-link targets that can travel in a Parcel. Each of the three objects writes
 * one int, and its creator reads and drops that int before returning the same singleton, so
 * identity survives a round trip. The data classes write their string fields in declaration order.
 * Each matching creator in this package reads the fields back in that same order.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model

import android.os.Parcel
import android.os.Parcelable

sealed class DeepLinkAction : Parcelable {
    data object StartPageLiveAction : DeepLinkAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<StartPageLiveAction> = StartPageLiveActionCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The creator reads this int only to move past it; its value is never used.
            dest.writeInt(1)
        }
    }

    data object LiveCAAction : DeepLinkAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveCAAction> = LiveCAActionCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Unlike the data objects above, a plain object keeps the default toString, which gives the
     * class name and a hash.
     */
    object EmptyAction : DeepLinkAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyAction> = EmptyActionCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class ContentAreaAction(
        val contentAreaId: String
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // contentAreaId is a non-null String, so the creator's !! holds for parcels
                // written here.
                writeString(contentAreaId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentAreaAction> =
                ContentAreaActionCreator()
        }
    }

    data class LiveChanelAction(
        val liveId: String
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(liveId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LiveChanelAction> =
                LiveChanelActionCreator()
        }
    }

    data class ContentGroupAction(
        val contentGroupId: String,
        val contentGroupName: String
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(contentGroupId)
                // This write must stay after contentGroupId to match the read order in
                // ContentGroupActionCreator.
                writeString(contentGroupName)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentGroupAction> =
                ContentGroupActionCreator()
        }
    }

    data class MovieAndTVShowAction(
        val movieId: String
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(movieId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MovieAndTVShowAction> =
                MovieAndTVShowActionCreator()
        }
    }

    /**
     * This class has the same parcel layout as MovieAndTVShowAction, a single string. The reader
     * must already know the class to pick the right CREATOR, because the bytes alone cannot tell
     * the two apart.
     */
    data class SportEventAction(
        val movieId: String
    ) : DeepLinkAction(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(movieId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SportEventAction> =
                SportEventActionCreator()
        }
    }
}
