package com.selletix.presentation.tv.core.xml.transferred.navigation.main.home

import com.selletix.presentation.tv.core.xml.transferred.navigation.playback.SubscriptionDialogRouterContract
import java.io.Serializable
import router.RouterContract

/**
 * Home routing must both navigate and open subscription dialogs, and stay Serializable so an
 * implementation can be stored with saved state.
 */
interface HomeRouterContract : RouterContract, SubscriptionDialogRouterContract, Serializable
