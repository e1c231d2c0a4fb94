package com.brimetec.domain.model.content

import android.os.Parcel
import android.os.Parcelable

/**
 * A content area's id and whether the area is a landing page; [section] is the menu section the
 * id stands for.
 */
class AreaId(val id: String, val isLandingPage: Boolean) : Parcelable {

    /** The menu sections an area id can name. */
    enum class Section {
        ADULT,
        APPS,
        CARTOONS,
        EDUCATION,
        LIVE,
        M_LANDING_PAGE,
        MOVIES,
        MY_AREA,
        MY_VIDEO,
        PREMIERES,
        PROFILE,
        PROFILE_ANONYMOUS,
        PROGRAMMES,
        PROMOCODE,
        PROMO_CODE,
        SEARCH,
        SERIES,
        SETTINGS,
        SPORT,
        UNDEFINED
    }

    /**
     * A landing page is M_LANDING_PAGE whatever its id; otherwise the id is upper-cased with
     * spaces and dashes as underscores, so "live-kids" and "Live Kids" both give LIVE.
     */
    val section: Section
        get() = if (isLandingPage) {
            Section.M_LANDING_PAGE
        } else {
            when (id.uppercase().replace(" ", "_").replace("-", "_")) {
                "ADULT" -> Section.ADULT
                "CARTOONS" -> Section.CARTOONS
                "APPS" -> Section.APPS
                "EDUCATION" -> Section.EDUCATION
                "LIVE_CHANNELS", "LIVE_KIDS" -> Section.LIVE
                "M_LANDING_PAGE" -> Section.M_LANDING_PAGE
                "MOVIES" -> Section.MOVIES
                "MY_AREA", "MYVIDEO_KIDS" -> Section.MY_AREA
                "PREMIERES" -> Section.PREMIERES
                "PROFILE" -> Section.PROFILE
                "PROFILE_ANONYMOUS" -> Section.PROFILE_ANONYMOUS
                "PROMO_CODE" -> Section.PROMO_CODE
                "SEARCH" -> Section.SEARCH
                "SERIES" -> Section.SERIES
                "SETTINGS" -> Section.SETTINGS
                "SPORT" -> Section.SPORT
                "TV_SHOWS" -> Section.PROGRAMMES
                else -> Section.UNDEFINED
            }
        }

    override fun describeContents(): Int = 0

    /** The id, then the landing flag as 1 or 0. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (isLandingPage) 1 else 0)
    }

    override fun equals(other: Any?): Boolean =
        other is AreaId && id == other.id && isLandingPage == other.isLandingPage

    override fun hashCode(): Int = 31 * id.hashCode() + isLandingPage.hashCode()

    override fun toString(): String = "AreaId(id=$id, isLandingPage=$isLandingPage)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaId> = object : Parcelable.Creator<AreaId> {
            override fun createFromParcel(source: Parcel): AreaId =
                AreaId(source.readString()!!, source.readInt() != 0)

            override fun newArray(size: Int): Array<AreaId?> = arrayOfNulls(size)
        }
    }
}
