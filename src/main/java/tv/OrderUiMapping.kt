/*
 * Converts domain enums to UI enums that use the same constant names.
 */
package tv

import com.ixdezo.android.domain.model.menu.service.Order
import com.selletix.presentation.tv.packages.api.model.field.ProductTypeUi
import com.selletix.presentation.tv.packages.api.model.order.OrderStatusUi
import tv.oneplusone.core.model.purchase.ProductType

/**
 * valueOf throws IllegalArgumentException when the UI enum has no constant of the same name.
 */
fun Order.Status.toOrderStatusUi(): OrderStatusUi = OrderStatusUi.valueOf(name)

fun ProductType.toProductTypeUi(): ProductTypeUi = ProductTypeUi.valueOf(name)
