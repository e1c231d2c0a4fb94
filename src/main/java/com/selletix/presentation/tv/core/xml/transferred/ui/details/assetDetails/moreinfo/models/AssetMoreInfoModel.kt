/*
 * Models the extra detail data for an asset screen as a sealed, parcelable family with a
 * sport-event variant and a video-on-demand variant. Both expose an asset id and parental rating
 * through the interface, so callers can read them without knowing the variant and can branch on it
 * exhaustively with when. Each variant has a shared EMPTY instance built from blank text, empty
 * lists and ParentalRating.EMPTY.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models

import android.os.Parcelable
import com.lordeLio.dto.assets.ParentalRating
import com.ixdezo.android.domain.model.asset.Trailer
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import kotlinx.parcelize.Parcelize

/**
 * Contains base data for more information of asset.
 */
sealed interface AssetMoreInfoModel : Parcelable {

    /**
     * Both variants default this to a blank string, so a model can be built without an id.
     */
    val assetId: String
    val parentalRating: ParentalRating

    @Parcelize
    data class SportEventMoreInfoModel(
        override val assetId: String = "",
        val name: String,
        val plot: String,
        val countryOrigin: String = "",
        override val parentalRating: ParentalRating,
        val trailerList: List<Trailer> = emptyList(),
        val trailerLink: String = "",
        val eventLocation: String,
    ) : AssetMoreInfoModel, Parcelable {

        companion object {
            /**
             * Relies on the constructor defaults for id, origin and trailers, so only the required
             * fields are set here.
             */
            val EMPTY = SportEventMoreInfoModel(
                name = "",
                plot = "",
                parentalRating = ParentalRating.EMPTY,
                eventLocation = "",
            )
        }
    }

    /**
     * The tracks and subtitle fields are nullable, unlike the other lists, so null can be told
     * apart from an empty list.
     */
    @Parcelize
    data class VodMoreInfoModel(
        override val assetId: String = "",
        val name: String,
        val plot: String,
        val countryOrigin: String = "",
        override val parentalRating: ParentalRating,
        val trailerList: List<Trailer> = emptyList(),
        val trailerLink: String = "",
        val releaseDate: Int,
        val availableDevices: List<String> = emptyList(),
        val tracks: List<String>? = null,
        val subtitle: List<String>? = null,
        val audioLocalization: List<AudioLocalization> = emptyList(),
    ) : AssetMoreInfoModel, Parcelable {

        companion object {
            /**
             * Uses zero for releaseDate and leaves tracks and subtitle null, so readers must
             * handle both.
             */
            val EMPTY = VodMoreInfoModel(
                assetId = "",
                name = "",
                plot = "",
                countryOrigin = "",
                parentalRating = ParentalRating.EMPTY,
                trailerList = emptyList(),
                trailerLink = "",
                releaseDate = 0,
                availableDevices = emptyList(),
            )
        }
    }
}
