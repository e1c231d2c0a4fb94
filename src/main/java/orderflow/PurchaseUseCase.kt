/*
 * Groups seven collaborators as public read-only properties fixed at construction; it defines no
 * behaviour of its own.
 */
package orderflow

import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl as ClearCacheWithReasonListener
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as ProductRepository
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance.BalanceUseCase
import content.banner.LiveChannelsSource as SubscriptionManager
import failure.SubscriptionFailureMapper as FailureOrderResultMapper
import payment.PaymentState as PromoOrderIdProvider
import resources.ResourcesProvider

/**
 * Several types are import aliases: SubscriptionManager is content.banner.LiveChannelsSource and
 * PromoOrderIdProvider is payment.PaymentState. Search for the imported names, not the aliases,
 * when tracing these properties.
 */
class PurchaseUseCase(
    val resourcesProvider: ResourcesProvider,
    val subscriptionManager: SubscriptionManager,
    val productRepository: ProductRepository,
    val balanceUseCase: BalanceUseCase,
    val promoOrderIdProvider: PromoOrderIdProvider,
    val failureOrderResultMapper: FailureOrderResultMapper,
    val clearCacheWithReasonListener: ClearCacheWithReasonListener
)
