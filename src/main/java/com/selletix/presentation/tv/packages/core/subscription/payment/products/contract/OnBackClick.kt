package com.selletix.presentation.tv.packages.core.subscription.payment.products.contract

import app.tv.base.BaseViewModelHolder

/**
 * Back pressed on the product list: collapses the expanded list, or leaves the screen.
 */
data object OnBackClick : BaseViewModelHolder()
