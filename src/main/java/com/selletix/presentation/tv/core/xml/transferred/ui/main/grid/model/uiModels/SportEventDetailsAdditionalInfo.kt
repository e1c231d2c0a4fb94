/*
 * Parcelable extra sport event details: a list of Parcelable images plus lastLocation and duration
 * integers.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportEventDetailsAdditionalInfo(
    val images: ArrayList<Parcelable>,
    val lastLocation: Int,
    val duration: Int,
) : Parcelable
