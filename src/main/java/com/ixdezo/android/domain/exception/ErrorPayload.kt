/*
 * Parcelable set of resource ids and flags that can travel in a Bundle; the logo, image and
 * message ids are required ints, while errorAfterAction and the remaining ids are nullable.
 */
package com.ixdezo.android.domain.exception

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorPayload(
    val errorLogoRes: Int,
    val errorImageRes: Int,
    val errorMessageRes: Int,
    val errorActionVisibility: Boolean,
    @StringRes val errorActionText: Int?,
    val errorAfterAction: ErrorAfterAction?,
    @StringRes val errorAfterActionRes: Int?,
    @StringRes val errorTitleRes: Int?,
    @StringRes val errorCenterTextButtonRes: Int?,
    @StringRes val errorCallToActionRes: Int?,
    val enableCloseButton: Boolean
) : Parcelable
