/*
 * Builds an error callback for a channel preview. On any throwable, the callback cancels the given
 * scope and then picks a fallback by preview kind. A security-mode channel preview sets the player
 * state to ERROR with no playable info. A VARIANT_B channel preview resets the home background,
 * then either hands off a virtual channel or restarts the scheduled thumbnail refresh. Any other
 * preview only has its scope cancelled.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import androidx.lifecycle.viewModelScope
import app.home.background.HomeBackgroundViewState
import app.home.background.ImageScaleState
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType
import app.playback.state.PlayStreamState.PlayState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.ImageTranslationPosition
import com.ixdezo.android.domain.model.asset.live.ChannelType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.playback.state.PlayStreamState
import app.presentation.SecurityModePreviews

fun GridViewModel.channelPreviewVariantHandler(
    scope: CoroutineScope,
    preview: WidgetPreview
): (Throwable) -> Unit = { _ ->
    scope.cancel()
    if (SecurityModePreviews.isSecurityModeChannel(preview)) {
        playStreamState.set(
            PlayStreamState(
                playableInfo = null,
                playState = PlayState.ERROR,
            )
        )
    } else if (preview is ChannelBasePreview.ChannelPreview && preview.viewType == ChannelPreviewViewType.VARIANT_B) {
        // The variant B background uses a horizontal gradient alpha of 0.6 and a vertical one of
        // 0.3, with the image anchored top right at scale 0.9.
        imageHelper.set(
            HomeBackgroundViewState(
                horizontalGradientAlpha = 0.6f,
                verticalGradientAlpha = 0.3f,
                imageScaleState = ImageScaleState(ImageTranslationPosition.TOP_RIGHT, 0.9f)
            )
        )
        if (preview.channelType == ChannelType.VIRTUAL) {
            handleVirtualChannelPreview(preview)
        } else {
            // Cancelling and clearing the previous job first keeps at most one thumbnail refresh
            // running for this view model. The new job runs on IO in viewModelScope rather than in
            // the cancelled scope, so it outlives that scope.
            thumbnailsUpdateJob?.cancel()
            thumbnailsUpdateJob = null
            thumbnailsUpdateJob = viewModelScope.launch(Dispatchers.IO) {
                startScheduledBackgroundThumbnailsUpdateForVariantB(this, this@channelPreviewVariantHandler, preview)
            }
        }
    }
}
