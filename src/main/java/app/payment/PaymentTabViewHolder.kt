package app.payment

import androidx.leanback.widget.Presenter
import app.model.subscription.SubscriptionContentTab
import app.ui.binding.PaymentTabBinding

/**
 * Holder of one payment tab of the subscription details. The presenter sets [handler] once, when
 * the holder is created; bind stores the tab in [selectedItem]. When the tab gains focus, the
 * handler gets the tab it shows, so the details screen switches to that tab's content.
 */
class PaymentTabViewHolder(@JvmField val binding: PaymentTabBinding) : Presenter.ViewHolder(binding.root) {

    @JvmField
    var selectedItem: SubscriptionContentTab? = null

    @JvmField
    var handler: ((Any?) -> Any?)? = null

    init {
        binding.root.setOnFocusChangeListener { _, hasFocus ->
            val tab = selectedItem
            if (hasFocus && tab != null) {
                handler?.invoke(tab)
            }
        }
    }
}
