package app.tv.listeners

import android.view.View
import app.adapters.AssetInfoAdapter
import clickactions.ItemAction
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import ui.button.ButtonGroupHolder

/**
 * The details info panel's button clicks: each hands the screen (the info adapter's click listener, through
 * bindPreview) the preview with the button's action.
 */
internal fun ButtonGroupHolder.sendAction(preview: AssetInfoItemPreview, action: AssetDetailsAction) {
    val adapter = buttonBinder?.owner as? AssetInfoAdapter ?: return
    adapter.clickListener?.bindPreview(preview, ItemAction(action))
}

/**
 * A panel button's click by [option]: 0 the recommendation (undoes a "not recommended"), 1 the advertising downloads,
 * 2 and 3 the play button (the sport event's button plays it too), 4 the full description ("more info").
 */
internal class AssetPreviewFunction(
    private val buttonHolder: ButtonGroupHolder,
    private val assetInfoItemPreview: AssetInfoItemPreview,
    private val option: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val panel = assetInfoItemPreview.controlPanelData
        val action = when (option) {
            0 -> AssetDetailsAction.Recommend(panel.notRecommended)
            1 -> AssetDetailsAction.AdvertisingDownloads
            2, 3 -> panel.playAction
            else -> AssetDetailsAction.AssetInfo
        }
        buttonHolder.sendAction(assetInfoItemPreview, action)
    }
}

/** The like (0), watch-list (1) and dislike (2) buttons' clicks. */
internal class AssetActionClickListener(
    private val buttonHolder: ButtonGroupHolder,
    private val assetPreviewItem: AssetInfoItemPreview,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val action = when (actionType) {
            0 -> AssetDetailsAction.AssetLike
            1 -> AssetDetailsAction.AddToFavorite
            else -> AssetDetailsAction.AssetDislike
        }
        buttonHolder.sendAction(assetPreviewItem, action)
    }
}
