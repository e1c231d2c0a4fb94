package app.tvpromo

import recycler.BaseViewHolder2
import solretix.PreviewViewHolder
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.KEYCODE_BUTTON_A
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.LayoutInflater
import android.view.ViewGroup
import carousel.PromoCarouselAdapter
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromoZonePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.PromozoneManager
import databinding.PromozoneComponentViewBinding
import j9.h1_2
import app.preview2.PreviewViewFactory
import ui.payment.ClickableViewHolder
import app.calvevio.GridItemFactory

class PromoZoneAdapter(
    private val delegateAdapter: GridItemFactory,
    private val imageHelper: PromozoneManager,
) : BaseViewHolder2(), PreviewViewFactory {

    override fun supportsItem(item: WidgetPreview): Boolean {
        return item is PromoZonePreview
    }

    override fun bindViewHolder(position: Int, item: WidgetPreview, viewHolder: PreviewViewHolder) {
        val rowItem = item as PromoZonePreview
        val holder = viewHolder as ClickableViewHolder
        // A holder without a promo-zone binding is left unbound.
        val viewBindingH = holder.binding as PromozoneComponentViewBinding? ?: return
        val button = viewBindingH.button
        val dotsRecycler = viewBindingH.recyclerView
        val root = holder.itemView
        // Forces full-width rows whatever width the inflated layout declared.
        root.layoutParams = root.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        val carouselViews = imageHelper.carouselViews
        val promoState = imageHelper.promoState

        // The shared manager is pointed at this holder's views, so the most recently bound holder
        // receives carousel updates.
        carouselViews.recyclerView = dotsRecycler
        carouselViews.button = button

        viewBindingH.root.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                ACTION_DOWN -> {
                    when (keyCode) {
                        KEYCODE_BUTTON_A,
                        KEYCODE_DPAD_CENTER,
                        KEYCODE_ENTER,
                        -> {
                            // The key is consumed only when the promo button has a click action,
                            // otherwise focus handling continues normally.
                            imageHelper.promoState.artBtn.onClick?.let {
                                it.invoke()
                                return@setOnKeyListener true
                            }
                            false
                        }

                        else -> false
                    }
                }

                else -> false
            }
        }

        dotsRecycler.adapter = PromoCarouselAdapter(rowItem.items)
        // Attaches the page indicator to the dots list for this binding.
        viewBindingH.pagerIndicator.b(dotsRecycler, h1_2())
        // Restores the dot position and button text from the current state, since a rebound view
        // would otherwise show defaults.
        dotsRecycler.scrollToPosition(promoState.state.value.dotsPosition)
        button.text = promoState.state.value.buttonText
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ClickableViewHolder {
        return delegateAdapter.inflateHolder(inflater, parent, attachToRoot) as ClickableViewHolder
    }
}
