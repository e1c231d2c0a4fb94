/*
 * Diff rules for a list of AssetInfoItemPreview. Contents match when both the control panel data
 * and the asset info are equal. Any two items count as the same item, so list changes show as
 * updates rather than moves.
 */
package app.adapters

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview

class AssetInfoDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val preview1 = oldItem as AssetInfoItemPreview
        val preview2 = newItem as AssetInfoItemPreview
        return preview1.controlPanelData == preview2.controlPanelData &&
                preview1.assetInfo == preview2.assetInfo
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // These casts still throw if either item is of another type.
        val preview1 = oldItem as AssetInfoItemPreview
        val preview2 = newItem as AssetInfoItemPreview
        return true
    }
}
