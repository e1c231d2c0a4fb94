package com.selletix.network.mooncat.api.response.promo

// Stands in for the kind of a promo UI item in the promo API response, which no file of the tree declares (values as its callers name them).
enum class PromoUiItemType { BANNER, CATFISH, POPUP }
