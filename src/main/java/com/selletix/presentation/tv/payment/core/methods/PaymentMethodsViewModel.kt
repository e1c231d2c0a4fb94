/*
 * Loads the payment methods for an order handed over in saved state, and exposes them to the
 * fragment together with a subtitle and the focused index. Construction reads the order, asset
 * data and tariff from the SavedStateHandle, builds the subtitle from them, and then starts the
 * use case. Its result or error arrives on the main thread as one Any value on events.
 * paymentMethod holds the focused index, and state is the store that takes payment and navigation
 * states and supplies getNavIntents.
 */
package com.selletix.presentation.tv.payment.core.methods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import auth.AuthInMemoryStorage
import com.selletix.feature.shared.payment.core.usecase.GetPaymentMethodsUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.field.ProductTypeUi
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.TariffUi
import com.ixdezo.tv.model.payment.PriceUI
import com.ixdezo.android.domain.model.menu.service.Duration
import com.ixdezo.android.domain.model.menu.service.DurationUnit
import app.content.flow.ContentAreaFlowFactory
import on.NavIntentStore as ContentStateStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import mapper.DomainMapper
import app.ui.util3.toDurationUnit as toDomainUnit
import app.flow2.SubscriptionFailureMapper
import com.lordeLio.dto.purchase.mapper.OrderMapper
import ui.payment.model.PaymentMethodUi
import ui.payment.model.PaymentMethodsSubtitleUi
import navigation2.ContentModel
import navigation2.SubscriptionStateHost
import presentation.PresentationMappers
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.BaseViewModel

class PaymentMethodsViewModel(
    savedStateHandle: SavedStateHandle,
    private val useCase: GetPaymentMethodsUseCase,
    private val failureOrderResultMapper: SubscriptionFailureMapper,
    private val orderMapper: OrderMapper,
    private val domainMapper: DomainMapper,
    mappers: PresentationMappers,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
) : BaseViewModel(
        userTypeProvider,
        authInMemoryStorage,
        userTypeResourcesProvider,
        contentAreaFlowFactory,
        menuNavigationController,
    ),
    SubscriptionStateHost {

    val state = ContentStateStore()

    /**
     * The !! makes construction throw when no order is saved. order and tariff must stay above
     * summary, because properties initialize in declaration order and initSubtitleTitle reads
     * them.
     */
    val order: AvailableOrderUi = savedStateHandle.get<AvailableOrderUi>(PAYMENT_PRODUCT)!!
    val assetData: AssetData? = savedStateHandle.get(PAYMENT_ASSET_DATA)
    val tariff: TariffUi? = savedStateHandle.get<TariffUi>(PAYMENT_TARIFF)
    val summary: PaymentMethodsSubtitleUi = initSubtitleTitle(mappers)

    /**
     * Holds either a List<PaymentMethodUi> or a Throwable; each new result replaces the last.
     */
    private val _events = MutableLiveData<Any>()
    val events: LiveData<Any> = _events

    /**
     * null until a focus change writes an index.
     */
    val paymentMethod = MutableStateFlow<Int?>(null)

    /** Read-only view of the selected payment method index */
    val selectedIndexState = paymentMethod.asStateFlow()

    init {
        // Runs the load on the io scheduler and delivers on the main thread, where setting
        // LiveData.value is allowed; the disposable goes into the base class's disposables. The
        // product type's enum name selects which methods load.
        disposables.add(
            useCase
                .buildPaymentMethods(order.productType.name)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onSuccessResult, ::onFailure),
        )
    }

    private fun onSuccessResult(cardList: List<PaymentMethodUi>) {
        _events.value = cardList
    }

    private fun onFailure(error: Throwable) {
        _events.value = error
    }

    /**
     * Example: an SVOD order with a one-month tariff gives the display name, the mapped duration
     * and the tariff's formatted price; other product types get an empty period.
     */
    private fun initSubtitleTitle(mappers: PresentationMappers): PaymentMethodsSubtitleUi {
        val title = order.displayName
        val periodPayment =
            when {
                order.productType == ProductTypeUi.SVOD -> initServicePeriod(mappers)
                else -> ""
            }
        val subtitle = tariff?.price ?: order.price

        // A negative amount gives an empty price; zero is still formatted.
        val pricePayment =
            if (subtitle.amount >= 0) {
                PriceUI.formatPriceWithCurrency(mappers.priceMapper.mapPrice(subtitle.amount, subtitle.currency))
            } else {
                ""
            }
        return PaymentMethodsSubtitleUi(title, periodPayment, pricePayment)
    }

    private fun initServicePeriod(mappers: PresentationMappers): String {
        // The tariff's rental period takes precedence; otherwise the order's own duration and unit
        // name are used.
        val duration =
            tariff?.rentalPeriod?.let { period ->
                Duration(period.value, period.unit.toDomainUnit())
            } ?: run {
                // Unknown unit names fall back to UNDEFINE
                val validDurationUnit =
                    runCatching { DurationUnit.valueOf(order.durationUnit) }.getOrDefault(DurationUnit.UNDEFINE)
                Duration(order.duration.toInt(), validDurationUnit)
            }
        // Only values from 1 to 99998 with a known unit are shown: a duration of 0 or 99999, or an
        // UNDEFINE unit, yields an empty string.
        return if (duration.unit != DurationUnit.UNDEFINE && duration.value in 1..99998) {
            mappers.durationMapper.mapDuration(duration)
        } else {
            ""
        }
    }

    override fun getNavIntents() = state.navIntents

    override fun navigate(
        model: ContentModel,
        clearStack: Boolean,
        replace: Boolean,
        animate: Boolean,
    ) {
        // The third flag is always forced to true here
        state.navigate(model, clearStack, true, animate)
    }

    /**
     * Keys read from the SavedStateHandle by the property initializers above.
     */
    private companion object {
        const val PAYMENT_PRODUCT = "product"
        const val PAYMENT_ASSET_DATA = "asset_data"
        const val PAYMENT_TARIFF = "tariff"
    }
}
