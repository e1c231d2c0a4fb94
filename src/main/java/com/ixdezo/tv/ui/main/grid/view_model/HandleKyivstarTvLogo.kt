package com.ixdezo.tv.ui.main.grid.view_model

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SecurityModeButtonPreviewItem
import app.presentation.isSecurityModeChannel
import app.presentation.isSecurityModeVod
import landing.isLanding
import ui.trailer.BooleanState

/**
 * Acts only on a landing content area; on any other area, or when no area is set, nothing is
 * emitted.
 */
internal suspend fun GridViewModel.handleKyivstarTvLogo(preview: WidgetPreview) {
    val landingPage = gridData.contentArea?.isLanding() == true
    if (landingPage) {
        // The emitted flag is the inverse: a logo widget or security-mode button yields false.
        val isShowLogo = (isLogoWidget(preview) || preview is SecurityModeButtonPreviewItem)
        mutableEvents.emit(BooleanState(isShowLogo.not()))
    }
}

/**
 * The landing's security-mode widgets (channel and VOD previews of the SECURITY_MODE type) carry the
 * logo themselves, so the header's logo gives way while one of them is selected.
 */
private fun isLogoWidget(preview: WidgetPreview): Boolean =
    preview.isSecurityModeChannel() || preview.isSecurityModeVod()
