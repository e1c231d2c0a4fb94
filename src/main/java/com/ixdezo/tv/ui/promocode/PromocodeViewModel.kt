/*
 * Holds the promo code state that PromocodeFragment reads and writes. It also exposes the
 * WFSession the fragment uses to send the activation request.
 */
package com.ixdezo.tv.ui.promocode

import androidx.lifecycle.MutableLiveData

import analytics2.AnalyticsLogger
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.brimetec.data.network.wildfire.WFSession
import app.connection.ConnectionMonitor
import app.content.flow.ContentAreaFlowFactory
import promodata.PromoRepository
import promoscreen.PromocodeResult
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.NetworkViewModel

class PromocodeViewModel(
    private val promoRepository: PromoRepository,
    val wfSession: WFSession,
    connectionManager: ConnectionMonitor,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    private val analyticsManager: AnalyticsLogger,
) : NetworkViewModel(
    connectionManager,
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {

    /**
     * Set on the main thread by the fragment: EMPTY_INPUT for blank text, or an Activated or
     * Rejected result after a request. Observers in the fragment react to each value.
     */
    val resultState = MutableLiveData<PromocodeResult>()
}
