/*
 * Runs a promo subscription order for a view model that builds on NetworkViewModel, showing
 * loading while it runs and sending failures to handleError. The only state is orderJob: each
 * orderSubscription call cancels the previous one and replaces it, so only one order runs at a
 * time. The job runs in viewModelScope and is cancelled again in onCleared.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription

import androidx.lifecycle.viewModelScope
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.NetworkViewModel
import content.banner.LiveChannelsSource
import auth.AuthInMemoryStorage
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as SubscriptionOrderRepository
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.android.domain.model.menu.service.ThankYouPage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resources.ResourceProvider

abstract class PaymentBaseViewModel(
    internal val productRepository: SubscriptionOrderRepository,
    protected val subscriptionManager: LiveChannelsSource,
    internal val resourcesProvider: ResourceProvider,
    protected val orderPromoSubscriptionInteractor: OrderPromoSubscriptionInteractor?,
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController
) : NetworkViewModel(connectionManager, userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, contentAreaFlowFactory, menuNavigationController) {

    /**
     * Null until the first order; afterwards it holds the latest launched order so the next call
     * or onCleared can cancel it.
     */
    private var orderJob: Job? = null

    fun orderSubscription(productId: String, assetId: String, promoBannerType: PromoOrderType, page: ThankYouPage?) {
        // Cancelling first means a repeated tap replaces the running order rather than running a
        // second one beside it.
        orderJob?.cancel()
        orderJob = viewModelScope.launch {
            setLoading(true)
            runCatching {
                // If the interactor is null the call is skipped, so only the loading flag toggles;
                // a non-null value handed to the callback is routed to handleError.
                orderPromoSubscriptionInteractor?.orderPromoSubscription(productId, assetId, promoBannerType, page) {
                    it?.let(::handleError)
                }
            }.onFailure {
                // Rethrowing lets a cancelled order end as cancelled instead of being reported to
                // the user as an error.
                if (it is CancellationException) throw it
                handleError(it)
            }
            // Reached after success or after a non-cancellation failure has been handled.
            setLoading(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        orderJob?.cancel()
    }
}
