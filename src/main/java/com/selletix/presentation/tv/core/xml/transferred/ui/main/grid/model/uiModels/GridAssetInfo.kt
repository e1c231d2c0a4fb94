/*
 * Parcelable display text for a grid asset: title, base, description, rating and age strings plus
 * a SpannableBuilder play line.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels

import android.os.Parcelable
import com.ixdezo.android.core.objects.SpannableBuilder
import kotlinx.parcelize.Parcelize

@Parcelize
data class GridAssetInfo(
    val title: String,
    val baseInfo: String,
    val description: String,
    val playInfo: SpannableBuilder,
    val ratingInfo: String,
    val ageRating: String
) : Parcelable
