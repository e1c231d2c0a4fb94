/*
 * Parcelable state for a sport event control panel: the play action, like and dislike counts and
 * flags, and a not-recommended flag.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels

import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportEventControlPanelData(
    val playAction: AssetDetailsAction.AssetPlay,
    val likeAmount: Int,
    val dislikeAmount: Int,
    val isLiked: Boolean,
    val isDisliked: Boolean,
    val notRecommended: Boolean,
) : Parcelable
