/*
 * Supplies the subscription order repository through a companion factory that wires in the
 * in-memory action storage, the test payments switch and the subscription API.
 */
package com.ixdezo.tv.di.module

import com.selletix.feature.tv.packages.core.repository.SubscriptionOrderRepository
import app.build.config.AndroidBuildVariantHelper
import api.SubscriptionApi
import javax.inject.Provider
import debug.TestPaymentsPreferences
import zk.SubscriptionActionStore as MemoryStorage

abstract class RepositoryModule : Provider<SubscriptionOrderRepository> {

    companion object {
        fun providesSubscriptionRepositoryImpl(
            androidBuildVariantHelper: AndroidBuildVariantHelper,
            memoryStorage: MemoryStorage,
            subscriptionApi: SubscriptionApi,
            testPaymentsPreferences: TestPaymentsPreferences
        ): SubscriptionOrderRepository {
            return SubscriptionOrderRepository(
                memoryStorage,
                testPaymentsPreferences::isEnabled,
                subscriptionApi
            )
        }
    }
}
