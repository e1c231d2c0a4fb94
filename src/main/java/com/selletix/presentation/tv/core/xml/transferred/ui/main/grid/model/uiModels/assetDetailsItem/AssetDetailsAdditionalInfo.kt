/*
 * Models the Parcelable viewing state of an asset details item as a sealed interface with two
 * variants: one for episodes or movies with season and episode numbers, one for sport events with
 * a background image string. Both carry images and override the shared type, duration, last
 * location and watched members in their constructors.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem

import android.os.Parcelable
import com.lordeLio.dto.assets.AssetType
import kotlinx.parcelize.Parcelize

sealed interface AssetDetailsAdditionalInfo : Parcelable {
    val assetType: AssetType
    val duration: Int
    val lastLocation: Int
    val watched: Boolean

    /**
     * Returns the assetType property itself, so both forms give the same value.
     */
    fun assetType(): AssetType = assetType

    @Parcelize
    data class SelsaLixAdditionalInfo(
        override val assetType: AssetType,
        val images: List<Parcelable>,
        override val lastLocation: Int,
        override val duration: Int,
        override val watched: Boolean,
        val seasonNumber: Int,
        val episodeNumber: Int
    ) : AssetDetailsAdditionalInfo, Parcelable {
        // The names the info panel's binder reads: the shown episode's (or movie's) position, length and state.
        val season: Int get() = seasonNumber
        val episode: Int get() = episodeNumber
        val episodeLastLocation: Int get() = lastLocation
        val episodeDuration: Int get() = duration
        val episodeWatched: Boolean get() = watched
    }

    /**
     * Has no season or episode fields, so only the other variant offers those accessors.
     */
    @Parcelize
    data class SportEventDetailsAdditionalInfo(
        override val assetType: AssetType,
        val images: List<Parcelable>,
        override val lastLocation: Int,
        override val duration: Int,
        override val watched: Boolean,
        val backgroundImage: String
    ) : AssetDetailsAdditionalInfo, Parcelable
}
