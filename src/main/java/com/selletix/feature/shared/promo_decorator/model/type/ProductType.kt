package com.selletix.feature.shared.promo_decorator.model.type

// Stands in for the product type a promo is decorated for, which no file of the tree declares (values as its callers name them).
enum class ProductType { CONNECT, CONNECT_B2B, CONNECT_SUPERPOWER_PLUS_BUNDLE, DETAILS, RESTORE }
