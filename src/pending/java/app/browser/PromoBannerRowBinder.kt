/*
 * Binds the promotion-banner grid row: an AreaBannerItemsAdapter feeds the promoList recycler. The
 * adapter is cached in gridRowContract.adapters and built once from the first AreaBannerWidget and
 * the grid's click and focus listeners. A PromotionBannerAction is built from the adapter and the
 * row's first PromotionBannerRowPreview, and it runs as setupRowRecycler's last step.
 * bindContentGroup then resets the recycler's scroll listeners, sets the focus frame and records
 * the row content under the Promotions content group id.
 */
package app.browser

import androidx.recyclerview.widget.RecyclerView
import app.binding.PromoRowBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromotionBannerRowPreview
import app.grid.fragments.AbstractGridFragment
import app.tv.binding.PrimaryCardHolder
import app.preview2.PreviewViewFactory
import rows.TvAreaBannerAdapter as AreaBannerWidget
import app.adapters.AreaBannerItemsAdapter

class PromoBannerRowBinder(
    preview: PreviewViewFactory
) : BaseRowBinder(preview) {

    override fun canShowPreview(item: WidgetPreview): Boolean {
        return item is GridBaseRowPreview.PromotionBannersRowPreview<*>
    }

    override fun bind(item: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is to the general row type; canShowPreview admits only
        // PromotionBannersRowPreview here.
        val myItem = item as GridBaseRowPreview<*>
        val myHolder = holder as PrimaryCardHolder

        super.bind(myItem, myHolder, position)

        val promoList =
            gridRowContract.widgets.filterIsInstance<AreaBannerWidget>().first()

        val adapter = (gridRowContract.adapters[PROMO_BANNER_ADAPTER_ID] ?: run {
            AreaBannerItemsAdapter(
                cache = promoList,
                binder = gridRowContract.gridWidgetContract.itemClickListener as AbstractGridFragment<*>?,
                listener = gridRowContract.gridWidgetContract.itemFocusListener as AbstractGridFragment<*>?,
            ).also { calculatedAdapter ->
                gridRowContract.adapters[PROMO_BANNER_ADAPTER_ID] = calculatedAdapter
            }
        }) as? AreaBannerItemsAdapter

        // The action is built before the binding check, with the adapter possibly null; first()
        // throws if the row holds no PromotionBannerRowPreview.
        val action =  PromotionBannerAction(
            adapter,
            myItem.items().filterIsInstance<PromotionBannerRowPreview>().first(),
            this,
            myHolder,
            position
        )

        val binding = myHolder.binding as PromoRowBinding? ?: return

        adapter?.let {
            setupRowRecycler(
                binding.promoList,
                it,
                position,
                0,
                binding.promoList.context.resources.getDimension(R.dimen.grid_item_margin_start_until_border),
                afterAction = { action.invoke() }
            )

            // The content view is stored in contentGroupViews under Promotions, so a rebind
            // replaces the entry instead of adding one.
            bindContentGroup(binding.promoList,binding.content, position,binding.border.frame, BANNER_ID)

        } ?: logNullAdapter(PROMO_BANNER_ADAPTER_ID)
    }

    companion object {
        internal const val PROMO_BANNER_ADAPTER_ID = "PromoBannerAdapterId"

        private const val BANNER_ID = "Promotions"
    }
}
