/*
 * Exception thrown when a product type is not supported, with that type in its message.
 */
package com.selletix.presentation.tv.packages.core.subscription.throwable

import com.selletix.presentation.tv.packages.api.model.field.ProductTypeUi

class UnsupportedProductTypeException(productType: ProductTypeUi) : IllegalArgumentException("Unsupported product type: $productType")
