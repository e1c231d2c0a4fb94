/*
 * Renders a subscription details header as a Leanback row, reusing the product card layout.
 * createRowViewHolder inflates the binding and stores the context that the lazy colors later read,
 * so it has to run before any bind. onBindRowViewHolder then fills the price, a colored status
 * line, an end-date line and a balance line from the header. Each visible state is set in both
 * directions on every bind, so recycled views keep nothing from the item they showed before.
 * Selection and expansion are turned off by overriding their callbacks as no-ops.
 */
package presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.RowPresenter
import com.kyivstar.tv.nonmarket.R
import app.ui.binding2.ProductCardBinding
import resources.ResourceProvider
import app.model.subscription.SubscriptionDetailsHeader
import app.tvplatform.setVisible

class SubscriptionDetailsPresenter(private val resourceProvider: ResourceProvider) : RowPresenter() {

    /**
     * Set on each createRowViewHolder call; because it is lateinit, reading either color before
     * the first holder is created throws UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    /**
     * Lazy, so both colors are resolved once from whichever context is present at first bind and
     * are not re-read for later contexts.
     */
    private val regularColor by lazy { context.getColor(android.R.color.white) }
    private val highlightColor by lazy { context.getColor(android.R.color.holo_orange_light) }

    init {
        selectEffectEnabled = false
        headerPresenter = null
    }

    override fun createRowViewHolder(group: ViewGroup): RowPresenter.ViewHolder {
        context = group.context
        return BinderViewHolder(
            ProductCardBinding.inflate(
                LayoutInflater.from(context),
                group,
                false
            )
        )
    }

    override fun onBindRowViewHolder(viewHolder: RowPresenter.ViewHolder, item: Any) {
        // Items of any other type, or holders that are not BinderViewHolder, are skipped, and the
        // view keeps whatever it showed before.
        if (item !is SubscriptionDetailsHeader || viewHolder !is BinderViewHolder) return

        with (viewHolder.binding) {
            // The merged card binding keeps this layout's views in its shared slots (see ProductCardBinding.inflate).
            (this.actionView as TextView).text = item.title
            this.ratingLabel.text = item.description
            (this.badgeView as TextView).text = item.subTitle
            // A campaign price goes through the promo template with the formatted price as its
            // only argument; otherwise the bare formatted price is shown.
            this.priceLabel.text = if (item.hasCampaign) {
                resourceProvider.getFormattedString(arrayOf<Any>(item.price.formatPrice()), R.string.price_prom_template)
            } else {
                item.price.formatPrice()
            }
            // Joins the currency and the formatted duration with a slash, giving
            // "<currency>/<duration>".
            this.subtitleView.text = "${item.price.localizedCurrency}/${item.duration.formatDuration()}"
            // Both branches set the color because a recycled view would otherwise keep the
            // highlight from an earlier awaiting item.
            if (item.isPaymentAwaiting) {
                this.priceLabel.setTextColor(highlightColor)
                this.subtitleView.setTextColor(highlightColor)
            } else {
                this.priceLabel.setTextColor(regularColor)
                this.subtitleView.setTextColor(regularColor)
            }
            when {
                // Payment-awaiting is checked first, so an item that is both awaiting and the
                // user's own package shows only the awaiting label, in the highlight color.
                item.isPaymentAwaiting -> {
                    (dividerView as TextView).setTextColor(highlightColor)
                    (dividerView as TextView).text = resourceProvider.getFormattedString(
                        arrayOf<Any>(resourceProvider.getString(R.string.subscription_list_state_payment_await)),
                        R.string.subscription_details_price_label_template
                    )
                    dividerView.setVisible(true)
                }

                item.isMyPackage -> {
                    (dividerView as TextView).setTextColor(regularColor)
                    (dividerView as TextView).text = resourceProvider.getFormattedString(
                        arrayOf<Any>(resourceProvider.getString(R.string.subscription_list_state_active)),
                        R.string.subscription_details_price_label_template
                    )
                    dividerView.setVisible(true)
                }

                else -> dividerView.setVisible(false)
            }
            // With no end date the description is hidden; with one, the label is picked in this
            // order: UPA payment hides it, a promo code shows the end date even when recurring,
            // recurring shows the next payment, anything else shows the end date.
            item.endDate?.let {
                val endDateLabelText = when {
                    item.isUpaPayment -> null
                    item.byPromoCode -> resourceProvider.getFormattedString(
                        arrayOf<Any>(it.formattedDate),
                        R.string.subscription_item_end_date_label_template
                    )

                    it.isRecurring -> resourceProvider.getFormattedString(
                        arrayOf<Any>(it.formattedDate),
                        R.string.subscription_item_next_payment_label_template
                    )

                    else -> resourceProvider.getFormattedString(
                        arrayOf<Any>(it.formattedDate),
                        R.string.subscription_item_end_date_label_template
                    )
                }
                if (endDateLabelText == null) this.descriptionView.setVisible(false)
                else {
                    // The chosen label is nested inside a second template, so the date passes
                    // through two formatted strings.
                    this.descriptionView.text = resourceProvider.getFormattedString(
                        arrayOf<Any>(endDateLabelText),
                        R.string.subscription_details_end_date_label_template
                    )
                    this.descriptionView.setVisible(true)
                }
            } ?: this.descriptionView.setVisible(false)
            // A null balance or amount becomes an empty string, which hides the title; the text is
            // still set, with an empty amount.
            val balanceText = item.balance?.amount.orEmpty()
            this.titleView.setVisible(balanceText.isNotEmpty())
            this.titleView.text =
                resourceProvider.getFormattedString(arrayOf<Any>(balanceText), R.string.payment_balance)
        }
    }

    override fun onRowViewSelected(viewHolder: RowPresenter.ViewHolder?, selected: Boolean) {
        // Intentionally does nothing.
    }

    override fun onRowViewExpanded(viewHolder: RowPresenter.ViewHolder?, expanded: Boolean) {
        // Intentionally does nothing.
    }
}
