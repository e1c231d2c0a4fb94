package com.selletix.feature.tv.packages.core.repository

/** The view models' and payment screens' subscription order repository is this package's repository implementation. */
typealias SubscriptionOrderRepository = SubscriptionRepositoryImpl
