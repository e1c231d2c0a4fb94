package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem

import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction
import kotlinx.parcelize.Parcelize

/**
 * State of the control panel on an asset details item. Both variants share the play action,
 * favorite, like and dislike fields.
 */
sealed interface AssetDetailsControlPanelData : Parcelable {
    val playAction: AssetDetailsAction.AssetPlay
    val isFavorite: Boolean
    val likeAmount: Int
    val dislikeAmount: Int
    val isLiked: Boolean
    val isDisliked: Boolean
    val notRecommended: Boolean

    /** The play button: its action (`action`) and title (`title`). */
    fun playButton(): AssetDetailsAction.AssetPlay = playAction

    /** Whether the asset is on the watch list (the panel's favourite button adds to it). */
    fun isInWatchlist(): Boolean = isFavorite

    fun likesCount(): Int = likeAmount

    fun dislikesCount(): Int = dislikeAmount

    fun isNotRecommended(): Boolean = notRecommended

    /**
     * VOD variant adds `advertisingDownloads`. Each field is a plain value, so a change needs a
     * new copy of the object.
     */
    @Parcelize
    data class VodControlPanelData(
        override val playAction: AssetDetailsAction.AssetPlay,
        override val isFavorite: Boolean,
        override val likeAmount: Int,
        override val dislikeAmount: Int,
        override val isLiked: Boolean,
        override val isDisliked: Boolean,
        override val notRecommended: Boolean,
        val advertisingDownloads: Boolean
    ) : AssetDetailsControlPanelData, Parcelable {
        /** The downloads button shows when the asset offers advertising downloads. */
        val isDownloadAvailable: Boolean get() = advertisingDownloads
    }

    /**
     * Sport event variant adds `havaCatchup` in place of `advertisingDownloads`.
     */
    @Parcelize
    data class SportEventControlPanelData(
        override val playAction: AssetDetailsAction.AssetPlay,
        override val isFavorite: Boolean,
        override val likeAmount: Int,
        override val dislikeAmount: Int,
        override val isLiked: Boolean,
        override val isDisliked: Boolean,
        override val notRecommended: Boolean,
        val havaCatchup: Boolean
    ) : AssetDetailsControlPanelData, Parcelable {
        /** The event's own button shows when the event has a recording to watch. */
        val isSportEventButtonVisible: Boolean get() = havaCatchup
    }
}
