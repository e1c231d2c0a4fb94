/*
 * Two type checks on WidgetPreview. One is true for channel previews with the SECURITY_MODE view
 * type, and the other for CalveVioPreview with the SECURITY_MODE preview type. Every other subtype
 * returns false.
 */
package app.presentation

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreviewType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType

fun WidgetPreview.isSecurityModeChannel(): Boolean {
    // The is-check smart-casts this, which is what lets viewType be read; for other types the &&
    // stops before it.
    return this is ChannelBasePreview.ChannelPreview &&
            this.viewType == ChannelPreviewViewType.SECURITY_MODE
}

fun WidgetPreview.isSecurityModeVod(): Boolean {
    return this is CalveVioPreview &&
            this.previewType == CalveVioPreviewType.SECURITY_MODE
}
