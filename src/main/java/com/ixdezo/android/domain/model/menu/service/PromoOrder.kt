/*
 * Groups a list of available orders under one promo.
 */
package com.ixdezo.android.domain.model.menu.service

data class PromoOrder(
    val availableOrders: List<AvailableOrder>
) {

}
