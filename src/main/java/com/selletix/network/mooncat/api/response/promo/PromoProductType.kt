package com.selletix.network.mooncat.api.response.promo

// Stands in for the product type in the promo API response, which no file of the tree declares; PromoProductMapper maps it by name to the promo ProductType.
enum class PromoProductType { CONNECT, CONNECT_B2B, CONNECT_SUPERPOWER_PLUS_BUNDLE, DETAILS, RESTORE }
