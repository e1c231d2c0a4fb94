/*
 * Holds the account screen's state and its one-shot effects. The state starts with an empty
 * account and is then filled from authDataStore. navigateUp writes the current account back under
 * ACCOUNT_NAME and then asks authNavigationHolder to go up. onFocusChanged emits a focus effect.
 */
package com.ixdezo.tv.ui.auth.login.fragment.personal_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.singleton.FocusChangedEvent
import com.ixdezo.tv.base.datastore.BasePreferenceDataStore
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import com.ixdezo.tv.ui.auth.login.utils.data_store.AuthDataStoreImpl
import data.store.DataStoreKeys
import inputstate.InputState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login2.NavigateUp
import app.account.state.PersonalAccountState as UiState

class PersonalAccountViewModel(
    private val authDataStore: AuthDataStoreImpl,
    private val authNavigationHolder: AuthNavigationHolder,
) : ViewModel() {

    /**
     * uiState and effects are public and mutable so PersonalAccountEventHandler can change them,
     * while the UI reads the read-only views.
     */
    val uiState = MutableStateFlow(UiState("", false, InputState.DEFAULT))
    val state = uiState.asStateFlow()
    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the value.
     * An effect emitted while nothing is collecting is dropped.
     */
    val effects = MutableSharedFlow<Any>()
    val effectsFlow = effects.asSharedFlow()

    /**
     * The stored account arrives asynchronously and replaces whatever account the state holds at
     * that moment.
     */
    init {
        viewModelScope.launch {
            uiState.update { it.copy(account = authDataStore.getAccountName()) }
        }
    }

    /**
     * Saving comes before navigation. The cast needs authDataStore to be a BasePreferenceDataStore
     * at runtime; otherwise it throws ClassCastException.
     */
    suspend fun navigateUp() {
        (authDataStore as BasePreferenceDataStore).save(DataStoreKeys.ACCOUNT_NAME, uiState.value.account)
        authNavigationHolder.navigateToDestination(NavigateUp)
    }

    fun onFocusChanged() {
        viewModelScope.launch {
            effects.emit(FocusChangedEvent)
        }
    }
}
