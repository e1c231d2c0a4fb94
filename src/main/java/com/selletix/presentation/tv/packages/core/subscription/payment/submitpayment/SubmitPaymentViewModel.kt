/*
 * Builds the purchase receipt for one product from data passed in through SavedStateHandle, then
 * submits the payment and reports how it ended. The init block reads the order, the optional
 * tariff, the optional saved card and the receipt text once. It turns them into localized strings
 * for the product line, price, payment method, conditions and button text, all packed into one
 * NewPaymentReceipt. That receipt sits in a MutableStateFlow together with a progress button
 * state, and setButtonState swaps only the button part. submitPayment chooses a card flow or an
 * order flow, runs the requests on the IO scheduler and posts success or failure events to
 * stateHolder on the main thread, where getNavIntents exposes them.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment

import formatting.formatAmount
import androidx.lifecycle.SavedStateHandle
import auth.AuthInMemoryStorage
import com.ixdezo.android.payment.domain.model.CreditCard.CardType
import app.payment2.CreditCard
import payment.ui.ErrorResult as CardPaymentFailure
import payment.ui.PaymentOrderResult as CardPaymentResultWithStatus
import payment.ui.OrderThankYouUi as CardPaymentSuccess
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.packages.api.model.billing.PaymentStatusUi
import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
import com.selletix.presentation.tv.packages.api.model.field.PriceUi
import com.selletix.presentation.tv.packages.api.model.field.ProductTypeUi
import com.selletix.presentation.tv.packages.api.model.field.TariffTypeUi
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.TariffUi
import com.ixdezo.tv.model.payment.PriceUI
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.usecase.PaymentFlowBuilder
import com.selletix.presentation.tv.packages.core.subscription.throwable.UnsupportedProductTypeException
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import app.content.flow.ContentAreaFlowFactory
import on.PaymentStateUi
import navigation2.SubscriptionStateHost
import navigation2.ContentModel as UiEvent
import on.NavIntentStore
import formatting.OrderFieldFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import drm.error.CategoryBinder as PaymentStatusMapper
import period.RentalPeriodFormatter
import app.payment.base.NewPaymentReceipt
import repository.OrderRepository
import repository.PaymentRepository
import resources.ResourceProvider
import app.flow2.Success
import app.flow2.SubscriptionFailureMapper
import app.payment.ui2.SubmitPaymentScreenState
import thankyou.toThankYouPageUi
import usertype.UserTypeProvider
import usertype.UserTypeResourcesProvider
import app.state5.BaseViewModel

/**
 * Every receipt string is computed once at construction, so a change to the tariff or card after
 * creation needs a new instance; an unsupported product type throws here, before any state exists.
 */
internal class SubmitPaymentViewModel(
    savedStateHandle: SavedStateHandle,
    dependencies: SubmitPaymentDependencies,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    private val paymentRepository: PaymentRepository,
    private val orderRepository: OrderRepository,
    internal val resultMapper: SubscriptionFailureMapper,
    private val resourcesProvider: ResourceProvider,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
),
    SubscriptionStateHost {

    /**
     * One store carries both the payment result events posted by this class and the navigation
     * intents; getNavIntents hands its navIntents stream to whoever observes this host.
     */
    internal val stateHolder = NavIntentStore()
    override fun getNavIntents()
        = stateHolder.navIntents

    /**
     * These four values are assigned only in init from the saved receipt data and are read again
     * by submitPayment and onCardPaymentResult, so both request paths use the same order and
     * tariff that the receipt showed.
     */
    internal val product: AvailableOrderUi
    private val assetId: String?
    private val cardInfo: CreditCard?
    internal val tariff: TariffUi?

    private val buttonState: MutableStateFlow<SubmitPaymentScreenState>
    /**
     * Read-only view of buttonState for the UI; it always holds a receipt, because init builds the
     * receipt before creating the flow.
     */
    val readonlyButtonState: StateFlow<SubmitPaymentScreenState>

    init {
        // The "receipt_data" entry must already be in the saved state when the ViewModel is
        // created; a missing entry or a missing availableOrder fails with a NullPointerException
        // at construction.
        val receiptDataHelper: ReceiptDataHelper? = savedStateHandle["receipt_data"]

        receiptDataHelper!!

        product = receiptDataHelper.availableOrder!!
        assetId = receiptDataHelper.receiptText
        cardInfo = receiptDataHelper.cardDetails
        tariff = receiptDataHelper.tariff

        // These values come from dependencies through unchecked casts, so a value of another type
        // throws ClassCastException while the ViewModel is being built.
        val periodFormatter: RentalPeriodFormatter = dependencies.C as RentalPeriodFormatter

        val productName: String = product.displayName
        val durationUnit: String = product.durationUnit
        // The UPA check is passed as the first argument to rentalPeriod for SVOD orders that have
        // no tariff.
        val upaDurationUnit: Boolean = (product.paymentSystem == PaymentSystemUi.UPA)
        val productType: ProductTypeUi = product.productType
        val longTermDuration: Int = product.duration.toInt()

        val resourceProvider: ResourceProvider = dependencies.F as ResourceProvider

        val priceFormatter: OrderFieldFormatter = dependencies.B as OrderFieldFormatter
        val durationFormatter: OrderFieldFormatter = dependencies.E as OrderFieldFormatter
        val format = dependencies.G as DateFormat
        val priceUi = product.price

        val currency: String = priceUi.currency
        // Only the "UAH" code is replaced by a localized string resource; any other currency code
        // is shown unchanged.
        val localizedCurrency: String =
            if (currency == "UAH") {
                priceFormatter.resources.getString(R.string.payment_currency_uah)
            } else {
                priceUi.currency
            }
        val amount: Float = priceUi.amount.toFloat()

        // PriceUI keeps both the raw code and the localized name; formatPrice on it supplies the
        // amount text for the no-tariff branches below.
        val priceUI = PriceUI(
            price = amount,
            currencyCode = currency,
            localizedCurrency = localizedCurrency
        )

        // Without a tariff, and for EST or TVOD even with one, the product line is just the name
        // in the EST template. For any other type with a tariff, a rental sentence picked by
        // tariff type is nested into the discount_product_info template.
        val productInfo: String =
            if (tariff == null) {
                resourceProvider.getFormattedString(
                    productName,
                    templateId = R.string.est_product_info_template
                )
            } else {
                when (productType) {
                    ProductTypeUi.EST,
                    ProductTypeUi.TVOD -> {
                        resourceProvider.getFormattedString(
                            productName,
                            templateId = R.string.est_product_info_template
                        )
                    }
                    else -> {
                        val nextProductName: String? = tariff.nextProductName
                        val rentalPeriod: String = durationFormatter.formatDuration(tariff.rentalPeriod)
                        val nextRentalPeriod: String = tariff.nextRentalPeriod?.let { durationFormatter.formatDuration(it) }.orEmpty()

                        val price: PriceUi = tariff.price
                        val nextPrice: PriceUi? = tariff.nextPrice
                        val nextProductPrice: PriceUi? = tariff.nextProductPrice

                        // This when is an expression with no else branch, so it must cover every
                        // TariffTypeUi value. Wherever tariff.nextProductPrice is null,
                        // PriceUi.EMPTY supplies the amount instead.
                        val rentalInfo: String = when (tariff.type) {
                            TariffTypeUi.DISCOUNT -> {
                                resourceProvider.getFormattedString(
                                    rentalPeriod,
                                    price.amount,
                                    (nextProductPrice ?: PriceUi.EMPTY).amount,
                                    templateId = R.string.product_discount_without_next_product_info_template
                                )
                            }
                            TariffTypeUi.TRIAL -> {
                                // A trial names its follow-on price only when a next product
                                // exists; otherwise only the rental period fills the template.
                                if (nextProductName == null) {
                                    resourceProvider.getFormattedString(
                                        rentalPeriod,
                                        templateId = R.string.trail_without_next_product_info_template
                                    )
                                } else {
                                    resourceProvider.getFormattedString(
                                        rentalPeriod,
                                        (nextProductPrice ?: PriceUi.EMPTY).amount,
                                        templateId = R.string.trail_with_next_product_info_template
                                    )
                                }
                            }
                            TariffTypeUi.LONG_TERM -> {
                                resourceProvider.getFormattedString(
                                    tariff.discountPercentage,
                                    rentalPeriod,
                                    templateId = R.string.long_term_without_next_product_info_template
                                )
                            }
                            TariffTypeUi.TRY_AND_BUY -> {
                                // Example: a try-and-buy tariff with no nextPrice fills three
                                // slots (rental period, current amount, next product amount); with
                                // a nextPrice it fills five, adding the next rental period and its
                                // amount.
                                if (nextPrice == null) {
                                    resourceProvider.getFormattedString(
                                        rentalPeriod,
                                        price.amount,
                                        (nextProductPrice ?: PriceUi.EMPTY).amount,
                                        templateId = R.string.try_and_buy_without_next_product_info_template
                                    )
                                } else {
                                    resourceProvider.getFormattedString(
                                        rentalPeriod,
                                        price.amount,
                                        nextRentalPeriod,
                                        nextPrice.amount,
                                        (nextProductPrice ?: PriceUi.EMPTY).amount,
                                        templateId = R.string.try_and_buy_with_next_product_info_template
                                    )
                                }
                            }
                        }

                        resourceProvider.getFormattedString(
                            productName,
                            rentalInfo,
                            templateId = R.string.discount_product_info
                        )
                    }
                }
            }

        // Without a tariff the button text depends on the product type: SVOD adds the rental
        // period, while TVOD and EST show only price and currency. Any other type throws
        // UnsupportedProductTypeException. With a tariff the button shows one fixed string.
        val purchaseButtonText: String =
            if (tariff == null) {
                val price = priceUI.formatPrice()
                when (productType) {
                    ProductTypeUi.SVOD -> {
                        val period: String = periodFormatter.rentalPeriod(
                            upaDurationUnit,
                            durationUnit,
                            longTermDuration
                        ).format()

                        resourceProvider.getFormattedString(
                            price,
                            localizedCurrency,
                            period,
                            templateId = R.string.svod_purchase_btn_btn_template
                        )
                    }
                    ProductTypeUi.TVOD -> {
                        resourceProvider.getFormattedString(
                            price,
                            localizedCurrency,
                            templateId = R.string.tvod_purchase_btn_btn_template
                        )
                    }
                    ProductTypeUi.EST -> {
                        resourceProvider.getFormattedString(
                            price,
                            localizedCurrency,
                            templateId = R.string.est_purchase_btn_template
                        )
                    }
                    else -> throw UnsupportedProductTypeException(productType)
                }
            } else {
                resourceProvider.getString(R.string.tariff_purchase_btn)
            }

        // With a tariff, the price line uses the tariff price, reformatted through toPriceUi and
        // carrying no period. Without one it uses the product price, and SVOD appends "/period",
        // giving the formatted amount, a space, the localized currency, a slash and the period
        // text.
        val price: String =
            if (tariff != null) {
                val priceMapped = priceFormatter.toPriceUi(tariff.price.amount, tariff.price.currency)
                "${priceMapped.formatAmount()} ${priceMapped.localizedCurrency}"
            } else {
                when (productType) {
                    ProductTypeUi.TVOD,
                    ProductTypeUi.EST -> {
                        "${priceUI.formatPrice()} $localizedCurrency"
                    }
                    ProductTypeUi.SVOD -> {
                        val period = periodFormatter.rentalPeriod(upaDurationUnit, durationUnit,longTermDuration).format()
                        "${priceUI.formatPrice()} $localizedCurrency/$period"
                    }
                    else -> throw UnsupportedProductTypeException(productType)
                }
            }

        // Null when no saved card is present, which is also what makes submitPayment take the
        // order flow. Card types other than VISA and MASTERCARD give an empty type name next to
        // the masked number.
        val paymentMethod: String? =
            cardInfo?.let {
                val cardType: String =
                    when (it.cardType) {
                        CardType.VISA -> {
                            resourceProvider.getString(R.string.payment_card_type_visa)
                        }
                        CardType.MASTERCARD -> {
                            resourceProvider.getString(R.string.payment_card_type_mastercard)
                        }

                        else -> ""
                    }

                resourceProvider.getFormattedString(
                    it.maskNumberCard,
                    cardType,
                    templateId = R.string.payment_method_template
                )
            }

        // Conditions exist only with a tariff. TVOD shows the tariff's long-term description,
        // which may itself be null. EST shows a fixed text, and the other types pick a template by
        // tariff type.
        val productConditions: String? = if (tariff == null) {
            null
        } else {
            val longTermDescription: String? = tariff.longTermPackageDescription
            val nextProductName: String? = tariff.nextProductName
            val rentalPeriod: String = durationFormatter.formatDuration(tariff.rentalPeriod)
            val nextRentalPeriod: String = tariff.nextRentalPeriod?.let { durationFormatter.formatDuration(it) }.orEmpty()

            val price: PriceUi = tariff.price
            val nextPrice: PriceUi? = tariff.nextPrice
            val nextProductPrice: PriceUi? = tariff.nextProductPrice

            // The formatted date is computed before the branch, so it is built even for TVOD, EST
            // and LONG_TERM, which do not use it.
            val formattedDate: String = format.format(Date(tariff.promotionEndDate))
            when (productType) {
                ProductTypeUi.TVOD -> longTermDescription
                ProductTypeUi.EST -> resourceProvider.getString(R.string.est_discount_conditions)
                else -> {
                    when (tariff.type) {
                        TariffTypeUi.DISCOUNT -> {
                            resourceProvider.getFormattedString(
                                formattedDate,
                                price.amount,
                                (nextProductPrice ?: PriceUi.EMPTY).amount,
                                templateId = R.string.product_discount_without_next_product_conditions_template
                            )
                        }
                        TariffTypeUi.TRIAL -> {
                            if (nextProductName == null) {
                                resourceProvider.getFormattedString(
                                    formattedDate,
                                    templateId = R.string.trail_without_next_product_conditions_template
                                )
                            } else {
                                resourceProvider.getFormattedString(
                                    formattedDate,
                                    (nextProductPrice ?: PriceUi.EMPTY).amount,
                                    templateId = R.string.trail_with_next_product_conditions_template
                                )
                            }
                        }
                        TariffTypeUi.LONG_TERM -> {
                            // A LONG_TERM tariff shows its own description when it has non-blank
                            // text; otherwise the period and price fill the template.
                            if (longTermDescription.isNullOrBlank()) {
                                resourceProvider.getFormattedString(
                                    rentalPeriod,
                                    price.amount,
                                    templateId = R.string.long_term_without_next_product_conditions_template
                                )
                            } else {
                                longTermDescription
                            }
                        }
                        TariffTypeUi.TRY_AND_BUY -> {
                            if (nextPrice == null) {
                                resourceProvider.getFormattedString(
                                    formattedDate,
                                    price.amount,
                                    (nextProductPrice ?: PriceUi.EMPTY).amount,
                                    templateId = R.string.try_and_buy_without_next_product_conditions_template
                                )
                            } else {
                                resourceProvider.getFormattedString(
                                    formattedDate,
                                    productName,
                                    price.amount,
                                    nextRentalPeriod,
                                    nextPrice.amount,
                                    (nextProductPrice ?: PriceUi.EMPTY).amount,
                                    templateId = R.string.try_and_buy_with_next_product_conditions_template
                                )
                            }
                        }
                    }
                }
            }
        }

        val legalInformation: String? = product.legalInfo

        val receipt = NewPaymentReceipt(
            productType = productInfo,
            price = price,
            paymentMethod = paymentMethod,
            productConditions = productConditions,
            submitButtonText = purchaseButtonText,
            legalInfo = legalInformation,
        )

        // The screen starts IDLE; from here on only the button state changes, and the receipt
        // stays the same object.
        buttonState = MutableStateFlow(value = SubmitPaymentScreenState(receipt, ProgressButtonState.IDLE))
        readonlyButtonState = buttonState.asStateFlow()
    }

    /**
     * Wraps the data in Success and posts it to the same store as failure events, so observers of
     * getNavIntents receive both kinds of outcome.
     */
    internal fun postPaymentSuccess(data: SuccessPaymentData) {
        val success = PaymentStateUi(Success(data), false)
        stateHolder.post(success)
    }

    /**
     * update reads the current state and writes a copy holding the new button state, so the
     * receipt is carried over even if several calls race.
     */
    fun setButtonState(buttonState: ProgressButtonState) {
        this.buttonState.update { value: SubmitPaymentScreenState ->
            SubmitPaymentScreenState(value.receipt, buttonState)
        }
    }

    /**
     * A saved card selects the card path: create an order, then charge the card. Without a card
     * the product is matched in the fresh list of available orders and handed to
     * PaymentFlowBuilder, whose emitted event is posted as is. Both subscriptions join
     * disposables.
     */
    fun submitPayment() {
        // The button goes to IN_PROGRESS before either request starts; the card branch sets it
        // back to IDLE or DISABLED, and the other branch resets it to IDLE on error.
        setButtonState(ProgressButtonState.IN_PROGRESS)

        if (cardInfo != null) {
            // The ids sent to create the order come from the same product and tariff that the
            // receipt showed.
            val productId: String = product.productId
            val promotionId: String? = tariff?.promotionId
            val campaignId: String? = tariff?.campaignId
            paymentRepository
                .api
                .requestCreatePaymentOrder(productId, assetId, promotionId, campaignId)
                .flatMap { order -> paymentRepository.payByCard(order, cardInfo) }
                // Errors are turned into a failed result and handled in onCardPaymentResult
                .onErrorReturn(paymentRepository::toFailedCardPaymentResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { setButtonState(ProgressButtonState.IDLE) },
                    onSuccess = ::onCardPaymentResult
                )
                .addTo(disposables)
        } else {
            // For admin users the asset id is dropped, so PaymentFlowBuilder receives null.
            val assetIdOrNull = assetId.takeIf { !userTypeProvider.isAdminUser }
            val productId: String = product.productId

            orderRepository
                .packagesRepository
                .api
                .getAvailableOrders()
                .map { orders -> orders.first { it.productId == productId } }
                .flatMap(PaymentFlowBuilder(orderRepository, product, assetIdOrNull))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { throwable ->
                        setButtonState(ProgressButtonState.IDLE)
                        stateHolder.post(
                            resultMapper.mapFailure(
                                paymentRepository.errorFactory.createFailure("", throwable.message)
                            )
                        )
                    },
                    onSuccess = { event -> stateHolder.post(event) }
                )
                .addTo(disposables)
        }
    }

    /**
     * Success disables the button, so the payment cannot be sent twice, and then builds the
     * thank-you data; failure re-enables the button and posts a mapped failure.
     * needCheckOrderStatus is true whenever the order status does not map to
     * PaymentStatusUi.SUCCESS.
     */
    private fun onCardPaymentResult(result: CardPaymentResultWithStatus) {
        when (val outcome = result.cardPaymentResult) {
            is CardPaymentSuccess -> {
                setButtonState(ProgressButtonState.DISABLED)
                // The thank-you page is converted to UI text first, and its headline, description
                // and button texts fill SuccessPaymentData alongside the order id, product and
                // tariff.
                val content = outcome.thankYouPage.toThankYouPageUi()
                val success = SuccessPaymentData(
                    title = content.headline,
                    description = content.description,
                    textUnderButton = content.textUnderButton, buttonText = content.buttonText,
                    orderId = outcome.orderId,
                    needCheckOrderStatus = PaymentStatusMapper.toPaymentStatusUi(result.statusPaymentOrder.status) != PaymentStatusUi.SUCCESS,
                    availableOrder = product,
                    tariff = tariff
                )
                postPaymentSuccess(success)
            }
            is CardPaymentFailure -> {
                setButtonState(ProgressButtonState.IDLE)
                // The failure is built with an empty first argument and the throwable's message,
                // which may be null, and then mapped before posting, matching the error path of
                // the order flow.
                stateHolder.post(
                    resultMapper.mapFailure(
                        paymentRepository.errorFactory.createFailure("", outcome.throwable.message)
                    )
                )
            }
        }
    }

    /**
     * Navigation goes through the same stateHolder whose navIntents getNavIntents returns; replace
     * and animate are passed on unchanged.
     */
    override fun navigate(event: UiEvent, replace: Boolean, force: Boolean, animate: Boolean) {
        // The second flag is always set for this screen
        stateHolder.navigate(event, replace, true, animate)
    }
}
