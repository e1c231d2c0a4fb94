package com.selletix.presentation.tv.packages.core.subscription.payment.model

// Stands in for the product section type that no file of the tree declares (values as its callers name them).
enum class ProductSectionTypeUi { NONE, PACKAGES, PRODUCTS }
