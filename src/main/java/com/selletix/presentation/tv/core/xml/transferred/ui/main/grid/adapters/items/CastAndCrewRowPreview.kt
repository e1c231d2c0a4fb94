/*
 * Holds a cast-and-crew grid row, made of a header text and its item previews, and Parcelize
 * generates its parceling from the two constructor properties.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewGridPreview
import kotlinx.parcelize.Parcelize

@Parcelize
class CastAndCrewRowPreview(
    val header: String,
    val items: List<CastAndCrewGridPreview>
) : Parcelable, WidgetPreview
