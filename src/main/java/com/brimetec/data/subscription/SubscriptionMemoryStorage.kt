package com.brimetec.data.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import settings.SettingsAction as SubscriptionAction

/**
 * Keeps the last subscription action in memory for the screen that observes it; the repository
 * reads and writes it through saveSubscriptionAction and getSubscriptionActionLiveData.
 */
class SubscriptionMemoryStorage {

    private val subscriptionAction = MutableLiveData<SubscriptionAction>()

    fun saveSubscriptionAction(action: SubscriptionAction?) {
        // A null action is dropped, so observers only receive actions that were saved.
        // Setting value requires the main thread; call this only from it.
        action?.let { subscriptionAction.value = it }
    }

    fun getSubscriptionActionLiveData(): LiveData<SubscriptionAction> = subscriptionAction
}
