package com.ixdezo.tv.ui.details.assetDetails.util

import androidx.annotation.StringRes
import com.kyivstar.tv.nonmarket.R

/**
 * What the arrow above the details grid shows: the title of the section below it, a given text,
 * or nothing. titleRes is 0 for the states without a fixed title.
 */
sealed class AssetDetailsArrowState(@StringRes val titleRes: Int = 0)

data object AboutArrowState : AssetDetailsArrowState(R.string.details_arrow_about)

data object SeasonsArrowState : AssetDetailsArrowState(R.string.details_arrow_seasons)

data object CastArrowState : AssetDetailsArrowState(R.string.cast_and_crew)

data class TextArrowState(val text: String) : AssetDetailsArrowState()

data object HiddenArrowState : AssetDetailsArrowState()
