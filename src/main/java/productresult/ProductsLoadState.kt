package productresult

import ex.PaymentProducts

/**
 * What loading a tier's upsell products gives: no products (a failed load included) or the
 * products found (GetTierUpsellProductsUiProvider returns it, ProductListViewModel reads it).
 */
sealed interface ProductsLoadState

/** No upsell product could be offered: the load failed or found neither main nor extra products. */
data object ProductsEmpty : ProductsLoadState

/** The upsell products to show. */
data class ProductsSuccess(val data: PaymentProducts) : ProductsLoadState
