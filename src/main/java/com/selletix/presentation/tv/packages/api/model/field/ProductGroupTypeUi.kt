package com.selletix.presentation.tv.packages.api.model.field

// Stands in for the UI product group type that no file of the tree declares (the values of the domain ProductGroupType).
enum class ProductGroupTypeUi { MY_PACKAGES, REGULAR, ADDITIONAL, SPECIAL_OFFER, LOYALTY }
