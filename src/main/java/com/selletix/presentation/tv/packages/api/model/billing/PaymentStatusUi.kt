package com.selletix.presentation.tv.packages.api.model.billing

// Stands in for the UI payment status that no file of the tree declares (values as its callers name them).
enum class PaymentStatusUi { SUCCESS, DECLINED, ERROR, UNKNOWN }
