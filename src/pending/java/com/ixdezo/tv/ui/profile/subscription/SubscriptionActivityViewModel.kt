/*
 * Exposes one DeepLinkHandler, built from the injected use case, through the ActionHandler
 * interface. Each override forwards to that handler, so initialization, actions, the event stream
 * and teardown all act on the same handler and its scope.
 */
package com.ixdezo.tv.ui.profile.subscription

import androidx.lifecycle.ViewModel

import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkHandleUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkHandler

import handling.ActionHandler

import app.advertising.ScreenAction

import kotlinx.coroutines.flow.j

import scopes.cancelScope

class SubscriptionActivityViewModel(deepLinkHandleUseCase: DeepLinkHandleUseCase) : ViewModel(), ActionHandler {

    @JvmField
    val handler: DeepLinkHandler = DeepLinkHandler(deepLinkHandleUseCase)

    override fun initialize() = handler.initialize()

    override fun onAction(action: ScreenAction) = handler.onAction(action)

    override fun getEvents(): j = handler.events

    /**
     * Passes the handler's own scope to cancelScope, with null as the second argument.
     */
    override fun cancel() = cancelScope(handler.scope, null)
}
