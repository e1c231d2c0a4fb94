/*
 * Handles a play click on an episode by reading the play button action of the asset info row's
 * first item; some actions route to the error or payment dialog, others request playback of the
 * episode.
 */
package com.ixdezo.tv.ui.details.assetDetails

import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetPlayButtonAction
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview

internal class AssetPlayClickHandler(
    private val fragment: AssetDetailsGridFragment,
    private val preview: EpisodeGridBasePreview.EpisodePreview,
) : Function0<Unit> {

    override fun invoke() {
        // A missing row, empty item list, other item type or null action yields null, so the
        // episode plays.
        when ((fragment.viewModel.findAssetInfoRow()?.value as? GridBaseRowPreview<*>)?.items()?.firstOrNull()
            ?.let { (it as? AssetInfoItemPreview)?.controlPanelData }?.playAction?.playButtonAction) {

            AssetPlayButtonAction.RESUME,
            AssetPlayButtonAction.WATCH_NOW,
            AssetPlayButtonAction.PREVIEW,
            -> fragment.viewModel.showErrorOrOpenPaymentDialog()

            else -> fragment.viewModel.requestPlayback(preview.episode)
        }
    }
}
