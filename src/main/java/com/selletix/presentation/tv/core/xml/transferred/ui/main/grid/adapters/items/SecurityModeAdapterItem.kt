/*
 * A widget preview holding a list of parcelable assets and a span count, made parcelable by
 * Parcelize.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityModeAdapterItem(
    val listAssets: List<Parcelable>,
    val spanCount: Int,
) : Parcelable, WidgetPreview
