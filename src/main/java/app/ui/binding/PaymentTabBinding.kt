package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/**
 * Binding of one tab of the subscription details' payment tabs (item_payment_tab): the layout is a
 * single text view, which is both the root and the tab's title.
 */
class PaymentTabBinding(
    @JvmField val root: AppCompatTextView,
    @JvmField val textView: AppCompatTextView,
    @JvmField val layoutType: Int,
) : ViewBinding {

    override fun getRoot(): View = root
}
