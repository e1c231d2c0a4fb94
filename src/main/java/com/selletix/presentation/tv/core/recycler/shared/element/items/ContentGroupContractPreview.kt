/*
 * Preview contract for a content group row: its id, title and parcelable item list.
 */
package com.selletix.presentation.tv.core.recycler.shared.element.items

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

interface ContentGroupContractPreview : WidgetPreview {
    val contentGroupId: String
    val contentGroupTitle: String
    val items: List<android.os.Parcelable>
}
