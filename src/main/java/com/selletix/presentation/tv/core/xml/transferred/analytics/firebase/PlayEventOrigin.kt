/*
 * Classifies a play event's origin as a sealed tree with two branches, origins inside the player
 * and origins outside it, so a when over it can be exhaustive. Every case is Parcelable through
 * Parcelize, so an origin can be passed wherever a Parcelable is accepted.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PlayEventOrigin : Parcelable {
    /**
     * Cases without payload are data objects, so each is a single instance with a readable
     * toString and equality by type.
     */
    sealed class Player : PlayEventOrigin() {
        @Parcelize
        data object CgMyVideo : Player()

        @Parcelize
        data object EPG : Player()

        @Parcelize
        data object AutoPlay : Player()

        @Parcelize
        data object ControlNumber : Player()

        @Parcelize
        data object FreeTv : Player()

        @Parcelize
        data object ChannelNavigation : Player()
    }

    sealed class Outside : PlayEventOrigin() {
        @Parcelize
        data object Search : Outside()

        @Parcelize
        data object MyVideo : Outside()

        @Parcelize
        data object Navigator : Outside()

        @Parcelize
        data object GrandmaRegime : Outside()

        @Parcelize
        data object PromozoneSecurityModeHome : Outside()

        @Parcelize
        data object PromozoneVariantB : Outside()

        @Parcelize
        data object PromozoneVariantBHome : Outside()

        @Parcelize
        data object SecurityMode : Outside()

        @Parcelize
        data object Menu : Outside()

        @Parcelize
        data object BigScreenBanner : Outside()

        /**
         * A plain class rather than a data class, so two instances with the same id are not equal;
         * match it with is.
         */
        @Parcelize
        class ContentGroup(val contentGroupId: String) : Outside()
    }
}
