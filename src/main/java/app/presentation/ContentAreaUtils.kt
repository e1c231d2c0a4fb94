/*
 * Maps a content area to an AreaId.Section by normalising its areaId: it upper-cases the id and
 * turns spaces and dashes into underscores. It also provides boolean checks built on the same key.
 * JvmName lets Java callers reach these extensions as static methods of ContentAreaUtils.
 */
@file:JvmName("ContentAreaUtils")

package app.presentation

import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus
import com.brimetec.domain.model.content.AreaId

/**
 * The landing status is checked first, so a landing area becomes M_LANDING_PAGE whatever its id.
 * Several ids collapse onto one section: "live-kids" normalises to "LIVE_KIDS" and gives LIVE, "tv
 * shows" gives PROGRAMMES, and any unknown id gives UNDEFINED.
 */
fun ContentArea.toSection(): AreaId.Section =
    if (this.landingPage == LandingPageStatus.LANDING) {
        AreaId.Section.M_LANDING_PAGE
    } else {
        // This repeats areaIdKey's normalisation, so both must change together or the predicates
        // below will disagree with toSection.
        when (this.areaId.uppercase().replace(" ", "_").replace("-", "_")) {
            "ADULT" -> AreaId.Section.ADULT
            "CARTOONS" -> AreaId.Section.CARTOONS
            "APPS" -> AreaId.Section.APPS
            "EDUCATION" -> AreaId.Section.EDUCATION
            "LIVE_CHANNELS" -> AreaId.Section.LIVE
            "LIVE_KIDS" -> AreaId.Section.LIVE
            "M_LANDING_PAGE" -> AreaId.Section.M_LANDING_PAGE
            "MOVIES" -> AreaId.Section.MOVIES
            "MY_AREA" -> AreaId.Section.MY_AREA
            "MYVIDEO_KIDS" -> AreaId.Section.MY_AREA
            "PREMIERES" -> AreaId.Section.PREMIERES
            "PROFILE" -> AreaId.Section.PROFILE
            "PROFILE_ANONYMOUS" -> AreaId.Section.PROFILE_ANONYMOUS
            "PROMO_CODE" -> AreaId.Section.PROMO_CODE
            "SEARCH" -> AreaId.Section.SEARCH
            "SERIES" -> AreaId.Section.SERIES
            "SETTINGS" -> AreaId.Section.SETTINGS
            "SPORT" -> AreaId.Section.SPORT
            "TV_SHOWS" -> AreaId.Section.PROGRAMMES
            else -> AreaId.Section.UNDEFINED
        }
    }

// Upper-cased area id with spaces and dashes replaced by underscores
fun ContentArea.areaIdKey() = this.areaId.uppercase().replace(" ", "_").replace("-", "_")

/**
 * This works from the key rather than toSection, so a landing area with a my-area id still counts
 * as my area. isLive, by contrast, is false for any landing area.
 */
val ContentArea.isMyArea
    get() = areaIdKey() == "MY_AREA" || areaIdKey() == "MYVIDEO_KIDS"
val ContentArea.isLive
    get() = this.toSection() == AreaId.Section.LIVE
val ContentArea.isSearch get() = areaIdKey() == "SEARCH"
val ContentArea.isPromoCode
    get() = areaIdKey() == "PROMO_CODE"
