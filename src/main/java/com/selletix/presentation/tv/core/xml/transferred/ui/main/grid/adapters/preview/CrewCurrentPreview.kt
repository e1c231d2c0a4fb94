/*
 * Wraps a list of Parcelable images so they travel together through a Parcel.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CrewCurrentPreview(
    val images: List<Parcelable>
) : Parcelable
