/*
 * Adapter for a row of TvAreaBannerPreview items that gives each ClickableViewHolder two callbacks
 * tied to this adapter, opens an item through the screen on click and picks each view type from
 * the banner itself. Binding and click binding both go through bindListeners. The screen fragment
 * serves as both click binder and focus listener. release drops both and clears the cache's
 * holders, after which clicks do nothing and bannerClickListener is null.
 */
package app.adapters

import glue.AuthRepository
import app.click.ItemDiffCallback
import app.grid.fragments.AbstractGridFragment
import app.grid.fragments.PreviewEventListener
import viewholder.BaseViewHolder
import solretix.PreviewViewHolder
import app.scheduling.BannerFocusCallback
import app.tv.support.AppHelpers
import ui.payment.ClickableViewHolder
import app.widget.adapter.BannerClickListener
import app.widget.adapter.BannerRowHost
import app.widget.adapter.ClickableWidgetAdapter
import app.widget.preview.WidgetPreviewBinder
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview
import rows.TvAreaBannerAdapter as RowCache

class AreaBannerItemsAdapter(
    val cache: RowCache,
    binder: AbstractGridFragment<*>?,
    listener: AbstractGridFragment<*>?,
) : ClickableWidgetAdapter(ItemDiffCallback(9), cache, "AreaBannerItemsAdapterTag", false), BannerRowHost {

    /**
     * Exposed as bannerClickListener only when the object also implements BannerClickListener.
     */
    var clickListener: WidgetPreviewBinder? = binder
    var focusListener: PreviewEventListener? = listener

    /** The banners' buttons report to the screen that shows the row, when it listens for them. */
    override val bannerClickListener: BannerClickListener?
        get() = clickListener as? BannerClickListener

    override fun release() {
        clickListener = null
        focusListener = null
        cache.holders.clear()
    }

    override fun bindItem(i: Int, item: WidgetPreview?, e: PreviewViewHolder) {

        // Throws ClassCastException unless the holder is a ClickableViewHolder and the item a
        // TvAreaBannerPreview.
        bindListeners(e as ClickableViewHolder, item as TvAreaBannerPreview, i)
    }

    override fun onItemClicked(item: WidgetPreview?) {
        clickListener?.let { AppHelpers.showWidgetPreview(it, item as TvAreaBannerPreview) }
    }

    override fun bindClickListener(b: BaseViewHolder, item: WidgetPreview?, i: Int) {
        bindListeners(b as ClickableViewHolder, item as TvAreaBannerPreview, i)
    }

    /**
     * New presenter and router objects are made on every bind, so a recycled holder's callbacks
     * are replaced with ones for the new preview and position.
     */
    fun bindListeners(holder: ClickableViewHolder, preview: TvAreaBannerPreview, i: Int) {

        val c = AuthRepository(this, 15)
        val d = BannerFocusCallback(this, preview, i, 3)

        cache.run {
            if (holder is ClickableViewHolder) {
                holder.presenter = c
                holder.router = d
            }
        }
    }

    override fun getItemViewType(i: Int): Int {

        // An out-of-range position or a null item falls back to the base view type; an item of
        // another type throws.
        val preview = currentList.getOrNull(i) as TvAreaBannerPreview?
            ?: return super.getItemViewType(i)

        return widgetType.getViewType(preview, i)
    }
}
