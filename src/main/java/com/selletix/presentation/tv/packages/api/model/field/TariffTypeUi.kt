package com.selletix.presentation.tv.packages.api.model.field

// Stands in for the UI tariff type that no file of the tree declares (values as its callers name them).
enum class TariffTypeUi { LONG_TERM, TRIAL, DISCOUNT, TRY_AND_BUY }
