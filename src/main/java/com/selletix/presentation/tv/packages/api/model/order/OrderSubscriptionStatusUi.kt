package com.selletix.presentation.tv.packages.api.model.order

// Stands in for the UI subscription status of an order that no file of the tree declares (values as its callers name them).
enum class OrderSubscriptionStatusUi { NONE, ACTIVE, TEMPORARY_ACTIVE, FREEZED, EXPIRED, TERMINATED }
