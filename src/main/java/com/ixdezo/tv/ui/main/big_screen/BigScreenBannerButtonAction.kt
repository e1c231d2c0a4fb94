/*
 * Models what a big-screen banner button does as a closed set of Parcelable variants, so a choice
 * can pass through a Bundle and be matched exhaustively with when. Six variants are classes that
 * carry a banner entity id, and ContentGroupAction also carries a group name. Each of these writes
 * its strings to the Parcel in field order, and its CREATOR reads them back in that same order, so
 * the two sides must change together. Equality and hashing are written by hand on those fields,
 * giving data-class style value semantics. The two objects are singletons whose CREATOR returns
 * the same instance whatever the Parcel holds.
 */
package com.ixdezo.tv.ui.main.big_screen

import android.os.Parcel
import android.os.Parcelable

sealed class BigScreenBannerButtonAction: Parcelable {

    /**
     * Carries only the banner entity id, and two instances are equal exactly when their ids match.
     */
    class MovieAndTVShowAction(val bannerEntityId: String) : BigScreenBannerButtonAction(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This single string is the only thing CREATOR reads back, so adding a field here
            // means adding a matching read in createFromParcel.
            parcel.writeString(bannerEntityId)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MovieAndTVShowAction) return false

            if (bannerEntityId != other.bannerEntityId) return false

            return true
        }

        override fun hashCode(): Int {
            return bannerEntityId.hashCode()
        }

        override fun toString(): String {
            return "MovieAndTVShowAction(bannerEntityId=$bannerEntityId)"
        }

        /**
         * A companion object named CREATOR compiles to a static CREATOR field, which is where the
         * Parcelable machinery looks for it; the !! throws NullPointerException if the parcel
         * holds a null string at this position.
         */
        companion object CREATOR : Parcelable.Creator<MovieAndTVShowAction> {
            override fun createFromParcel(parcel: Parcel) = MovieAndTVShowAction(parcel.readString()!!)
            override fun newArray(size: Int): Array<MovieAndTVShowAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Id and group name are written and read in the same order, so swapping either side alone
     * would silently swap the two values after unparceling.
     */
    class ContentGroupAction(val bannerEntityId: String, val contentGroupName: String) :
        BigScreenBannerButtonAction(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bannerEntityId)
            parcel.writeString(contentGroupName)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContentGroupAction) return false

            if (bannerEntityId != other.bannerEntityId) return false
            if (contentGroupName != other.contentGroupName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bannerEntityId.hashCode()
            // Mixes both fields with the 31 multiplier, so the order of the values matters:
            // ("a","b") gives 97*31+98 = 3105, while ("b","a") gives 98*31+97 = 3135.
            result = 31 * result + contentGroupName.hashCode()
            return result
        }

        override fun toString(): String {
            return "ContentGroupAction(bannerEntityId=$bannerEntityId, contentGroupName=$contentGroupName)"
        }

        companion object CREATOR : Parcelable.Creator<ContentGroupAction> {
            override fun createFromParcel(parcel: Parcel) =
                ContentGroupAction(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<ContentGroupAction?> = arrayOfNulls(size)
        }
    }

    class ProductAction(val bannerEntityId: String) : BigScreenBannerButtonAction(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bannerEntityId)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The concrete type is checked first, so a ProductAction and a MovieAndTVShowAction
            // with the same id are never equal.
            if (other !is ProductAction) return false

            if (bannerEntityId != other.bannerEntityId) return false

            return true
        }

        override fun hashCode(): Int {
            return bannerEntityId.hashCode()
        }

        override fun toString(): String {
            return "ProductAction(bannerEntityId=$bannerEntityId)"
        }

        companion object CREATOR : Parcelable.Creator<ProductAction> {
            override fun createFromParcel(parcel: Parcel) = ProductAction(parcel.readString()!!)

            override fun newArray(size: Int): Array<ProductAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Same single-id scheme as the other id-only variants; the class name is used as written,
     * including in toString.
     */
    class LiveChanelAction(val bannerEntityId: String) : BigScreenBannerButtonAction(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bannerEntityId)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LiveChanelAction) return false

            if (bannerEntityId != other.bannerEntityId) return false

            return true
        }

        override fun hashCode(): Int {
            return bannerEntityId.hashCode()
        }

        override fun toString(): String {
            return "LiveChanelAction(bannerEntityId=$bannerEntityId)"
        }

        companion object CREATOR : Parcelable.Creator<LiveChanelAction> {
            override fun createFromParcel(parcel: Parcel) = LiveChanelAction(parcel.readString()!!)
            override fun newArray(size: Int): Array<LiveChanelAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcels and compares only the banner entity id, like the other single-id variants.
     */
    class SportEventAction(val bannerEntityId: String) : BigScreenBannerButtonAction(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bannerEntityId)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SportEventAction) return false

            if (bannerEntityId != other.bannerEntityId) return false

            return true
        }

        override fun hashCode(): Int {
            return bannerEntityId.hashCode()
        }

        override fun toString(): String {
            return "SportEventAction(bannerEntityId=$bannerEntityId)"
        }

        companion object CREATOR : Parcelable.Creator<SportEventAction> {
            override fun createFromParcel(parcel: Parcel) = SportEventAction(parcel.readString()!!)
            override fun newArray(size: Int): Array<SportEventAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcels and compares only the banner entity id, like the other single-id variants.
     */
    class ContentAreaAction(val bannerEntityId: String) : BigScreenBannerButtonAction(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bannerEntityId)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContentAreaAction) return false

            if (bannerEntityId != other.bannerEntityId) return false

            return true
        }

        override fun hashCode(): Int {
            return bannerEntityId.hashCode()
        }

        override fun toString(): String {
            return "ContentAreaAction(bannerEntityId=$bannerEntityId)"
        }

        companion object CREATOR : Parcelable.Creator<ContentAreaAction> {
            override fun createFromParcel(parcel: Parcel) = ContentAreaAction(parcel.readString()!!)
            override fun newArray(size: Int): Array<ContentAreaAction?> = arrayOfNulls(size)
        }
    }

    /**
     * A singleton with no payload, yet it still writes one int when parcelled.
     */
    object StartPageSelectionAction : BigScreenBannerButtonAction() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The int is never read back, because createFromParcel ignores the parcel and returns
            // this object, so identity checks still hold after unparceling.
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<StartPageSelectionAction> {
            override fun createFromParcel(parcel: Parcel) = StartPageSelectionAction
            override fun newArray(size: Int): Array<StartPageSelectionAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same scheme as StartPageSelectionAction, and since neither equals nor hashCode is
     * overridden, equality is identity with the single instance.
     */
    object EmptyAction : BigScreenBannerButtonAction() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptyAction> {
            override fun createFromParcel(parcel: Parcel) = EmptyAction
            override fun newArray(size: Int): Array<EmptyAction?> = arrayOfNulls(size)
        }
    }
}
