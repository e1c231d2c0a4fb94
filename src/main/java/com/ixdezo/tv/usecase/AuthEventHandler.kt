/*
 * Adapts two auth callbacks into one function value: kind 1 wraps saving a UserProfile in an Rx
 * Single, and any other kind logs an AuthStateEvent's state, updates user properties and clears
 * members, returning Unit.
 */
package com.ixdezo.tv.usecase

import auth.state.AuthStateEvent
import authstate.ObserveAuthStateChange
import com.ixdezo.android.domain.model.login.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import app.logging.Logger2 as Logger

// One callback shared by several auth flows; [kind] selects which one runs.
class AuthEventHandler(private val data: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                // Mismatched data or value types throw ClassCastException.
                val useCase = data as androidx.lifecycle.b_2
                val profile = value as UserProfile
                // rxSingle is cold: saving runs on Dispatchers.IO only once the returned Single is
                // subscribed.
                return rxSingle(Dispatchers.IO) { useCase.saveProfile(profile) }
            }

            else -> {
                val observer = data as ObserveAuthStateChange
                val event = value as AuthStateEvent
                Logger.info("onAuthStateChanged: ${event.authState.value}")
                val state = event.authState.value
                observer.updateFirebaseUserProperties(state)
                observer.clearAndGetDecreaseSpeedMembers()
                return Unit
            }
        }
    }
}
