/*
 * Adapter for asset-info rows that binds AssetInfoItemPreview items into ButtonGroupHolder views.
 * Each bind goes through bindListeners, which sets the holder's button binder, touch helper and
 * disposable to new objects tied to this adapter and the preview. Clicks open the preview through
 * the click listener. release clears the key, focus and click listeners, so later clicks do
 * nothing. Diffing uses AssetInfoDiffCallback.
 */
package app.adapters

import app.grid.fragments.AbstractGridFragment
import app.grid.fragments.PreviewEventListener
import viewholder.BaseViewHolder
import solretix.PreviewViewHolder
import app.scheduling.AssetActionListener
import app.scheduling.BannerFocusCallback
import app.tv.support.AppHelpers
import ui.button.ButtonGroupHolder
import app.ui.focus.DispatchAdapter
import app.widget.adapter.ClickableWidgetAdapter
import app.widget.preview.WidgetPreviewBinder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import app.ui.keys2.KeyEventListener
import rows.PromoRow

class AssetInfoAdapter(
    val cache: PromoRow,
    owner: KeyEventListener?,
    focus: AbstractGridFragment<*>,
    click: AbstractGridFragment<*>,
) : ClickableWidgetAdapter(AssetInfoDiffCallback(), cache, "AssetInfoAdapterTag", false) {

    var ownerListener: KeyEventListener? = owner
    var focusListener: PreviewEventListener? = focus
    var clickListener: WidgetPreviewBinder? = click

    override fun release() {
        clickListener = null
        focusListener = null
        ownerListener = null
    }

    override fun bindItem(i: Int, item: WidgetPreview?, e: PreviewViewHolder) {

        // Throws ClassCastException unless the holder is a ButtonGroupHolder and the item an
        // AssetInfoItemPreview.
        bindListeners(e as ButtonGroupHolder, item as AssetInfoItemPreview, i)
    }

    override fun onItemClicked(item: WidgetPreview?) {
        // Runs only while a click listener is set; a null item fails the cast.
        clickListener?.let { AppHelpers.showWidgetPreview(it, item as AssetInfoItemPreview) }
    }

    override fun bindClickListener(b: BaseViewHolder, item: WidgetPreview?, i: Int) {
        bindListeners(b as ButtonGroupHolder, item as AssetInfoItemPreview, i)
    }

    /**
     * Each call replaces all three holder fields, so a recycled holder never keeps objects made
     * for its earlier preview.
     */
    fun bindListeners(holder: ButtonGroupHolder, preview: AssetInfoItemPreview, i: Int) {

        val f = AssetActionListener(14, this, preview)
        val d = BannerFocusCallback(this, preview, i, 4)
        val b = DispatchAdapter(this, 1)

        cache.run {
            holder.buttonBinder = f
            holder.touchHelper = d
            holder.disposable = b
        }
    }
}
