/*
 * Defines the asset details click actions as one sealed, Parcelable family, so they can travel in
 * a Bundle and be matched exhaustively with when.
 */
package com.selletix.presentation.tv.core.xml.base.adapter.clickaction

import app.player.actions.ClickAction
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every subtype passes the same argument to ClickAction.
 */
sealed class AssetDetailsAction : ClickAction(28), Parcelable {
    @Parcelize
    data class AssetPlay(
        val playButtonAction: AssetPlayButtonAction,
        val playActionText: String,
        val playActionIcon: Int,
    ) : AssetDetailsAction() {
        /** The names the info panel's binder reads. */
        val action: AssetPlayButtonAction get() = playButtonAction
        /**
         * Neither getter is a constructor property, so Parcelize writes only the three constructor
         * values.
         */
        val title: String get() = playActionText
    }

    @Parcelize
    data object AssetInfo : AssetDetailsAction()

    @Parcelize
    data object AssetLike : AssetDetailsAction()

    @Parcelize
    data object AdvertisingDownloads : AssetDetailsAction()

    @Parcelize
    data object AssetDislike : AssetDetailsAction()

    @Parcelize
    data object AddToFavorite : AssetDetailsAction()

    @Parcelize
    data class Recommend(val isRecommend: Boolean) : AssetDetailsAction()
}
