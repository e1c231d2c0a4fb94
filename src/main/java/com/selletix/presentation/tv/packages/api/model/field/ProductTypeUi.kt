package com.selletix.presentation.tv.packages.api.model.field

// Stands in for the UI product type that no file of the tree declares (values as its callers name them).
enum class ProductTypeUi { SVOD, TVOD, EST }
