package com.selletix.presentation.tv.packages.api.model.order

// Stands in for the UI order status that no file of the tree declares (the values of the domain Order.Status).
enum class OrderStatusUi { PURCHASED, AVAILABLE, EXPIRED }
