package yg0

import androidx.lifecycle.LiveData
import com.ixdezo.android.domain.model.login.UserType
import settings.SettingsAction
import zk.ConsumableEvent

/**
 * The active user as the screens read it, and the subscriber actions posted for them.
 */
interface ActionLiveDataProvider {

    fun getSubscriberActionLiveData(): LiveData<ConsumableEvent<SettingsAction>>

    fun saveSubscriberAction(action: SettingsAction)

    fun isAnonymous(): Boolean

    fun getUserAvatar(): String

    fun getUserName(): String

    fun getUserType(): UserType
}
