/*
 * Turns an order into the card model for a subscription package. It picks the price to show,
 * builds the title, subtitle, description and promo line, and chooses an end-date label. The
 * presence mapper's result decides whether the grace-period variants of the title, subtitle and
 * end-date label apply. Strings built in mapSingle come from the service held by priceSource,
 * while buildEndDateLabel uses the injected resources.
 */
package domain.mapping

import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.model.payment.SubscriptionEndDate
import com.selletix.presentation.tv.packages.core.subscription.payment.model.SubscriptionPackageUi
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.SubscriptionPresenceType
import duration.ProductDurationMapper
import mapper.SingleMapper
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import orders.isApplicableForAccumulation
import resources.ResourceProvider
import service.holder.ServiceHolder

class SubscriptionPackageMapper(
    private val resources: ResourceProvider,
    private val presenceMapper: SubscriptionPresenceMapper,
    private val priceSource: ServiceHolder,
    private val priceFormatter: PriceFormatter,
    private val durationMapper: ProductDurationMapper
) : SingleMapper<AvailableOrder, SubscriptionPackageUi> {

    override fun mapSingle(source: AvailableOrder): SubscriptionPackageUi {
        val graceResources = priceSource.service
        val type = presenceMapper.mapSingle(source)
        val tariffPrice = source.campaign?.price
        val productPrice = source.price
        // Shows the lower of the campaign and regular amounts, with the currency of the one
        // chosen; on a tie the campaign price wins. Example: campaign 150 and regular 120 give
        // 120; campaign 100 and regular 120 give 100.
        val priceUI = when {
            tariffPrice != null -> {
                if (tariffPrice.amount > productPrice.amount) {
                    priceFormatter.toPriceUI(
                        source.price.amount,
                        source.price.currency
                    )
                } else {
                    priceFormatter.toPriceUI(
                        tariffPrice.amount,
                        tariffPrice.currency
                    )
                }
            }
            else -> priceFormatter.toPriceUI(source.price.amount, source.price.currency)
        }

        var title = source.displayName
        val isGracePeriod = type is SubscriptionPresenceType.TypeGracePeriod

        // Only grace-period cards wrap the display name in the grace title template.
        if (isGracePeriod) {
            title = graceResources.formatString(
                arrayOf<Any>(title),
                R.string.super_power_grace_package_card_title
            )
        }

        val endDate = source.endDate
        val campaign = source.campaign
        val campaignPriceFormatted = campaign?.destinationPrice ?: ""

        // For grace cards the subtitle is the end date as dd.MM.yyyy in the end-date template, or
        // an empty string when the order has no end date. For other cards it is the campaign's
        // destination price, or an empty string without a campaign.
        val priceDescriptionBuilder = when (isGracePeriod) {
            true -> {
                if (endDate != null) {
                    val endDateSt = DateTimeFormat.forPattern("dd.MM.yyyy").print(DateTime(endDate.time))
                    graceResources.formatString(
                        arrayOf<Any>(endDateSt),
                        R.string.subscription_item_end_date_label_template
                    )
                } else ""
            }
            false -> campaignPriceFormatted
        }

        var description = source.miniCardDesc
        val tempOverrideID = "61278495e1540ac891dccb4e"

        // The cast holds because isGracePeriod is checked first. Only this one product id gets the
        // grace description text.
        if (isGracePeriod && (type as SubscriptionPresenceType.TypeGracePeriod).order.productId == tempOverrideID) {
            description = graceResources.getString(R.string.super_power_grace_package_card_description)
        }

        var hint = source.campaign?.miniCardOfferText

        // With a campaign, the formatted price is wrapped in the promo price template; priceUI
        // still carries the bare price.
        val priceWithHint = if (source.campaign != null) {
            graceResources.formatString(arrayOf<Any>(priceUI.formatPrice()), R.string.price_prom_template)
        } else {
            priceUI.formatPrice()
        }

        val endDateModel = buildEndDateLabel(source, type)

        return SubscriptionPackageUi(
            title = title,
            subtitle = priceDescriptionBuilder,
            description = description,
            promoLine = hint,
            price = priceWithHint,
            priceUI = priceUI,
            endDate = endDateModel,
            productDuration = durationMapper.toProductDurationUi(
                source.isApplicableForAccumulation(),
                source.durationUnit,
                source.duration.toInt()
            )
        )
    }

    /**
     * Returns null when the order has no end date. Otherwise it picks a label template by the
     * first matching case, so the order of the branches matters.
     */
    private fun buildEndDateLabel(
        source: AvailableOrder,
        type: SubscriptionPresenceType
    ): String? {
        val endDate = source.endDate
        val orderEndDate = endDate?.run {
            SubscriptionEndDate(
                time,
                DateTimeFormat.forPattern("dd.MM.yyyy").print(DateTime(endDate.time)),
                endDate.isRecurring
            )
        }
        val accumulation = source.isApplicableForAccumulation()

        val isGracePeriod = type is SubscriptionPresenceType.TypeGracePeriod

        return when (orderEndDate) {
            null -> null
            else -> {
                val date = orderEndDate.formattedDate
                when {
                    // Example: a grace order that is accumulating skips this branch and gets null
                    // below. A recurring promo-code order gets the end-date label, not the
                    // next-payment one, because the promo check comes first.
                    isGracePeriod && !accumulation -> resources.formatString(
                        arrayOf<Any>(date),
                        R.string.subscription_item_end_date_label_template
                    )
                    // Accumulating orders get no end date label
                    accumulation -> null
                    source.byPromoCode -> resources.formatString(
                        arrayOf<Any>(date),
                        R.string.subscription_item_end_date_label_template
                    )
                    // Only recurring orders that reach this point show the next-payment label.
                    orderEndDate.isRecurring ->
                        resources.formatString(
                            arrayOf<Any>(date),
                            R.string.subscription_item_next_payment_label_template
                        )
                    else ->
                        resources.formatString(
                            arrayOf<Any>(date),
                            R.string.subscription_item_end_date_label_template
                        )
                }
            }
        }
    }
}
