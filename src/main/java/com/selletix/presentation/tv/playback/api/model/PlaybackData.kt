/*
 * Bundles the fields that describe one playable asset into a Parcelable data class, so @Parcelize
 * generates the code that writes all of them to an Android Parcel and reads them back.
 * Type-specific extras sit in the nullable vodAdditional and liveAdditional fields. A shared EMPTY
 * instance supplies a default value.
 */
package com.selletix.presentation.tv.playback.api.model

import android.os.Parcelable

import com.selletix.presentation.tv.playback.api.model.live.LiveAdditional
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.StreamAspectRatio
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaybackData(
    val assetId: String,
    val channelId: String?,
    val externalId: String,
    val isAuthRequired: Boolean,
    val assetType: Asset.AssetType,
    val provider: String,
    val duration: Long,
    val closingCreditsStartSec: Int,
    val aspectRatio: StreamAspectRatio,
    val name: String,
    val plot: String,
    val vodAdditional: VodAdditional?,
    val liveAdditional: LiveAdditional?,
    val isFastForwardEnabled: Boolean,
    val parentAssetId: String?,
    val isInWatchList: Boolean,
    val pinProtected: Boolean,
    val parentalRatingValue: String,
    val genres: List<String>,
    val releaseDate: Int,
    val lastSeason: Int,
    val introEnd: Int,
    val purchased: Boolean?,
    val drmRequired: Boolean,
) : Parcelable {
    companion object {
        /**
         * Default instance with no asset: channelId, vodAdditional, liveAdditional and purchased
         * are null, while isAuthRequired and isFastForwardEnabled start as true, so any reader of
         * EMPTY sees those two flags enabled.
         */
        val EMPTY = PlaybackData(
            assetId = "",
            channelId = null,
            externalId = "",
            isAuthRequired = true,
            assetType = Asset.AssetType.NONE,
            provider = "",
            duration = 0,
            closingCreditsStartSec = 0,
            aspectRatio = StreamAspectRatio.NOT_DEFINED,
            name = "",
            plot = "",
            vodAdditional = null,
            liveAdditional = null,
            isFastForwardEnabled = true,
            parentAssetId = "",
            isInWatchList = false,
            pinProtected = false,
            parentalRatingValue = "",
            genres = emptyList(),
            releaseDate = 0,
            lastSeason = 0,
            introEnd = 0,
            purchased = null,
            drmRequired = false,
        )
    }
}
