package com.selletix.presentation.tv.packages.api.model.field

// Stands in for the UI payment system that no file of the tree declares (the values of the domain PaymentSystem).
enum class PaymentSystemUi { UPA, KS_PAYMENT_SYSTEM, SOCIAL, NONE }
