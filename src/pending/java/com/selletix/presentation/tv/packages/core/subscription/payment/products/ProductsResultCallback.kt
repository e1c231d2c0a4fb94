/*
 * Wraps a products result into a call to handlePaymentProductsResult, launched in the view model's
 * scope with the forceRefresh flag fixed at construction.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.products

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import productresult.ProductsResult

internal class ProductsResultCallback(
    private val viewModel: ProductListViewModel,
    private val forceRefresh: Boolean
) : (ProductsResult) -> Unit {
    override fun invoke(result: ProductsResult) {
        // invoke returns at once, and the work is cancelled with the view model's scope.
        viewModel.viewModelScope.launch {
            handlePaymentProductsResult(
                viewModel = viewModel,
                forceRefresh = forceRefresh,
                result = result
            )
        }
    }
}
