/*
 * Preview contract for an all-items content group entry, pairing an id with parcelable title and
 * description info.
 */
package com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId

interface ContentGroupAllContractPreview : WidgetPreview, WidgetPreviewWithId {
    val info: ContentGroupAllItemPreviewInfo
}
