/*
 * Parcelable pair of a row position and an item position that can be carried in a Bundle.
 */
package com.ixdezo.tv.ui.main.gallery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LastSelectedPositionData(val rowPosition: Int, val itemPosition: Int) : Parcelable
