/*
 * Turns a position in the security mode item's assets into a thumbnail. The asset at that index
 * must be a channel preview, and its id is looked up in the thumbnail map of the security mode
 * config. A null result means no channel applies, while a Thumbnail built from an empty string
 * means a channel was found but the config has no entry for its id.
 */
package com.ixdezo.tv.ui.main.grid.ui

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SecurityModeAdapterItem
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
import ads.thumbnails.Thumbnail

/**
 * Resolves the thumbnail of the security mode channel at the given position.
 */
internal class AbstractHomeGridFragmentInitScheduledItemPayloadsUpdateManager1(
    private val abstractHomeGridFragment: AbstractHomeGridFragment<*>
) : suspend (Int) -> Thumbnail? {

    override suspend fun invoke(index: Int): Thumbnail? {
        val viewModel: GridViewModel = abstractHomeGridFragment.viewModel
        val channelPreview: ChannelBasePreview.ChannelPreview?
        if (viewModel.isSecurityModeActive()) {
            val securityModeAdapterItem =
                viewModel.securityModeRow?.items()?.firstOrNull() as? SecurityModeAdapterItem
            val widgetPreviewWithId: WidgetPreviewWithId? =
                if (securityModeAdapterItem != null) securityModeAdapterItem.assets[index] else null
            channelPreview = widgetPreviewWithId as? ChannelBasePreview.ChannelPreview
        } else {
            channelPreview = null
        }
        var url: String? = null
        if (channelPreview != null) {
            url = viewModel.securityModeConfig?.thumbnails?.get(channelPreview.id)
            // This fallback means any channel that is found yields a Thumbnail. For example, an id
            // that is missing from thumbnails, or a null config, gives Thumbnail("") and not null.
            if (url == null) {
                url = ""
            }
        }
        if (url != null) {
            return Thumbnail(url)
        }
        return null
    }
}
