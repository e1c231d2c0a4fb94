/*
 * Holds the data for an update prompt as parcelable UI data: resource ids for text and icon, the
 * link to open, and whether the update is forced.
 */
package com.selletix.presentation.tv.updater.api.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.update.AppUpdateState
import kotlinx.parcelize.Parcelize
import uimodel.TypedUiModel

interface AppUpdaterUi : AppUpdateState {

    /**
     * Parcelize generates the Parcelable code from these constructor properties; descriptionResId
     * may be null.
     */
    @Parcelize
    data class RequiredUpdateUi(
        @StringRes val titleResId: Int,
        @StringRes val subtitleResId: Int,
        @StringRes val descriptionResId: Int?,
        @DrawableRes val iconResId: Int,
        val action: AppUpdaterPrimaryUiAction.LinkAction,
        val isForce: Boolean
    ) : TypedUiModel(7), AppUpdaterUi, Parcelable
}
