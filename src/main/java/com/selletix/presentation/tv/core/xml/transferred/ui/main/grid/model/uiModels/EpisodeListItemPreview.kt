/*
 * Parcelable list-row preview that wraps one episode grid preview with its Int index, usable
 * wherever a WidgetPreview is expected.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import kotlinx.parcelize.Parcelize

@Parcelize
class EpisodeListItemPreview(
    val episodePreview: EpisodeGridBasePreview,
    val index: Int
) : Parcelable, WidgetPreview
