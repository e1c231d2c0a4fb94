/*
 * Keeps in-memory app state behind several store interfaces: settings and suggestion events held
 * in LiveData, user details read live from ProfileManager's active profile, and an auth-state
 * stream that replays its last value. Nothing here is persisted. Auth state changes only when
 * updateAuthState is called.
 */
package com.brimetec.data.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdezo.android.domain.model.login.UserType
import io.reactivex.processors.BehaviorProcessor
import auth.AuthInMemoryStorage
import authstate.AuthState
import auth.state.AuthStateEvent
import kotlin.LazyThreadSafetyMode
import settings.SettingsAction
import io.reactivex.Flowable
import yg0.ActionLiveDataProvider
import com.ixdezo.android.domain.model.menu.service.PurchaseResolverData.Suggestion
import zk.ConsumableEvent as Event
import zk.SubscriptionActionStore
import zk.SuggestionStore

class LocalStorage(private val profileManager: ProfileManager) :
    ActionLiveDataProvider,
    SuggestionStore,
    SubscriptionActionStore,
    AuthInMemoryStorage {

    private val subscriberLiveData = MutableLiveData<Event<SettingsAction>>()
    private val suggestionLiveData = MutableLiveData<Event<Suggestion>>()
    private val subscriptionAction = MutableLiveData<Event<SettingsAction?>>()

    override fun getSubscriberActionLiveData(): LiveData<Event<SettingsAction>> = subscriberLiveData

    override fun getSubscriptionActionLiveData(): LiveData<Event<SettingsAction?>> = subscriptionAction

    override fun getSuggestionLiveData(): LiveData<Event<Suggestion>> = suggestionLiveData

    override fun isAuth(): Boolean = profileManager.active.isLoggedIn

    override fun isAnonymous(): Boolean = profileManager.active.type == 1

    override fun getUserAvatar(): String = profileManager.active.imageUrl

    override fun getUserName(): String = profileManager.active.nickName

    override fun getUserType(): UserType {
        // valueOf throws for a name outside the enum; runCatching swallows that and falls through
        // to ADULT, as does a null subscriber type.
        runCatching {
            return UserType.valueOf(profileManager.active.subscriberType ?: UserType.ADULT.name)
        }
        return UserType.ADULT
    }

    override fun saveSubscriberAction(action: SettingsAction) {
        // Assigning value must happen on the main thread, whereas saveSuggestion uses postValue
        // and may be called from any thread.
        subscriberLiveData.value = Event(action)
    }

    override fun saveSubscriptionAction(action: SettingsAction?) {
        // A null action is dropped, so observers of this LiveData never receive a null payload
        // even though the type allows it.
        action?.let {
            subscriptionAction.value = Event(it)
        }
    }

    override fun saveSuggestion(data: Suggestion) {
        suggestionLiveData.postValue(Event(data))
    }

    // Seeded with the active profile's type; replays the latest auth state to new subscribers
    private val authObservable by lazy(LazyThreadSafetyMode.NONE) {
        BehaviorProcessor.createDefault(AuthStateEvent(AuthState(profileManager.active.type)))
    }

    /**
     * Every subscriber first receives the current state; values that arrive faster than a
     * subscriber consumes them are buffered rather than failing.
     */
    override fun observeAuth(): Flowable<AuthStateEvent> = authObservable.onBackpressureBuffer()

    fun updateAuthState(loginType: Int) {
        authObservable.onNext(AuthStateEvent(AuthState(loginType)))
    }
}
