/*
 * A single widget preview object with no fields, made parcelable by Parcelize.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import kotlinx.parcelize.Parcelize

@Parcelize
data object SecurityModeButtonPreviewItem : WidgetPreview, Parcelable
