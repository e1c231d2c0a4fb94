/*
 * A view model that adds no payment logic of its own: it forwards its dependencies to
 * PaymentBaseViewModel, keeps two repositories as public properties for the dialog to read, and
 * offers a one-way signal. Calling login() pushes Unit into the login LiveData, and every observer
 * registered through a lifecycle owner receives it as an event with no payload.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info

import analytics2.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import auth.AuthInMemoryStorage
import com.selletix.feature.tv.packages.core.repository.SubscriptionRepositoryImpl as SubscriptionOrderRepository
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.PaymentBaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.usecase.OrderPromoSubscriptionInteractor
import com.brimetec.data.asset.AssetSourceRepository
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import app.auth2.AuthRepository
import resources.ResourceProvider
import content.banner.LiveChannelsSource
import app.image2.Placeholder
import app.image2.UserRoleChecker

/**
 * Only loginRepository and assetRepository are declared with val, so they are the only constructor
 * values this class itself exposes. The others are passed by name to PaymentBaseViewModel, and the
 * two nullable ones are forwarded as they are, null included.
 */
class InfoViewModel(
    resourcesProvider: ResourceProvider,
    productRepository: SubscriptionOrderRepository,
    subscriptionManager: LiveChannelsSource,
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController,
    orderPromoSubscriptionInteractor: OrderPromoSubscriptionInteractor?,

    val loginRepository: AuthRepository,
    val assetRepository: AssetSourceRepository,
    analyticsManager: AnalyticsLogger,
) : PaymentBaseViewModel(
    productRepository = productRepository,
    subscriptionManager = subscriptionManager,
    resourcesProvider = resourcesProvider,
    orderPromoSubscriptionInteractor = orderPromoSubscriptionInteractor,
    connectionManager = connectionManager,
    userTypeProvider = userTypeProvider,
    authInMemoryStorage = authInMemoryStorage,
    userTypeResourcesProvider = userTypeResourcesProvider,
    contentAreaFlowFactory = contentAreaFlowFactory,
    menuNavigationController = menuNavigationController
) {

    /** Emits when a "Privacy policy" button is pressed; the dialog then opens the terms page. */
    val login = MutableLiveData<Unit>()

    /** Asks the dialog to open the terms-of-service page. */
    fun login() {
        // LiveData does not compare values, so each call notifies active observers again even
        // though Unit never changes. Setting value directly means this must run on the main
        // thread.
        login.value = Unit
    }
}
