package com.selletix.presentation.tv.packages.core.subscription.payment.products.contract

import app.tv.base.BaseViewModelHolder

/**
 * Show all on the product list: expands the list to every product.
 */
data object OnShowAllClick : BaseViewModelHolder()
