package zk

import androidx.lifecycle.LiveData
import settings.SettingsAction

/**
 * The last subscription action (an order result, a dialog to show) kept in memory for the
 * screen that reacts to it.
 */
interface SubscriptionActionStore {

    fun getSubscriptionActionLiveData(): LiveData<ConsumableEvent<SettingsAction?>>

    fun saveSubscriptionAction(action: SettingsAction?)
}
