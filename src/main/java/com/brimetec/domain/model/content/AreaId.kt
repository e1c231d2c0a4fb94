package com.brimetec.domain.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Identifies a content area by its id. A landing page always falls in the M_LANDING_PAGE section;
 * otherwise the section follows the id, normalised as ContentArea.areaIdKey does ("live-kids" and
 * "Live Kids" both give LIVE). In a parcel it is the id followed by the landing flag as an int.
 */
@Parcelize
data class AreaId(val id: String, val isLandingPage: Boolean) : Parcelable {

    val section: Section
        get() = if (isLandingPage) Section.M_LANDING_PAGE else Section.of(id)

    enum class Section {
        ADULT, APPS, CARTOONS, EDUCATION, LIVE, M_LANDING_PAGE, MOVIES, MY_AREA, MY_VIDEO, PREMIERES,
        PROFILE, PROFILE_ANONYMOUS, PROGRAMMES, PROMOCODE, PROMO_CODE, SEARCH, SERIES, SETTINGS, SPORT,
        UNDEFINED;

        companion object {
            /** Unknown ids give UNDEFINED. */
            fun of(id: String): Section = when (id.uppercase().replace(" ", "_").replace("-", "_")) {
                "ADULT" -> ADULT
                "CARTOONS" -> CARTOONS
                "APPS" -> APPS
                "EDUCATION" -> EDUCATION
                "LIVE_CHANNELS", "LIVE_KIDS" -> LIVE
                "M_LANDING_PAGE" -> M_LANDING_PAGE
                "MOVIES" -> MOVIES
                "MY_AREA", "MYVIDEO_KIDS" -> MY_AREA
                "PREMIERES" -> PREMIERES
                "PROFILE" -> PROFILE
                "PROFILE_ANONYMOUS" -> PROFILE_ANONYMOUS
                "PROMO_CODE" -> PROMO_CODE
                "SEARCH" -> SEARCH
                "SERIES" -> SERIES
                "SETTINGS" -> SETTINGS
                "SPORT" -> SPORT
                "TV_SHOWS" -> PROGRAMMES
                else -> UNDEFINED
            }
        }
    }
}
