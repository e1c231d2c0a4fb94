/*
 * Marks an empty grid row as a singleton widget preview whose parceling Parcelize generates.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import kotlinx.parcelize.Parcelize

@Parcelize
data object BlankRowPreview : Parcelable, WidgetPreview
