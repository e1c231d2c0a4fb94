package com.selletix.presentation.tv.packages.core.subscription.payment.products.contract

import app.tv.base.BaseViewModelHolder

/**
 * The close button on the product list: ends the payment flow.
 */
data object OnCloseClick : BaseViewModelHolder()
