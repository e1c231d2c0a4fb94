/*
 * Emits the default purchase event on the shared event flow.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import purchase.PurchaseEvent

internal suspend fun GridViewModel.`onPurchase`() { mutableEvents.emit(PurchaseEvent.Default) }
