/*
 * Groups menu previews into two row kinds that share one parent type. An areas row may hold any
 * HorizontalMenuPreview, including dividers and menu links. A filters row accepts only
 * ContentPreview items, enforced by its list type, and also carries an isClearPadding flag.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu

import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import kotlinx.parcelize.Parcelize

sealed class HorizontalMenuRowPreview : Parcelable, WidgetPreview {

    @Parcelize
    data class HorizontalMenuAreasPreview(
        val menuItems: List<HorizontalMenuPreview>
    ) : HorizontalMenuRowPreview()

    @Parcelize
    data class HorizontalMenuFiltersPreview(
        val menuItems: List<HorizontalMenuPreview.ContentPreview>,
        val isClearPadding: Boolean
    ) : HorizontalMenuRowPreview()
}
