package com.selletix.presentation.tv.core.api.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * View model taking intents [I], holding one screen state [S] and sending one-off actions [A] to
 * its screen; intents are queued in a flow with the given replay and handled one after another.
 */
abstract class MviViewModel<I, S, A>(replay: Int) : ViewModel() {

    abstract val initialState: S

    protected val stateFlow: MutableStateFlow<S> by lazy { MutableStateFlow(initialState) }

    val uiState: StateFlow<S> get() = stateFlow.asStateFlow()

    private val actionChannel = Channel<A>(Channel.BUFFERED)

    val actions: Flow<A> = actionChannel.receiveAsFlow()

    private val intents = MutableSharedFlow<I>(replay = replay, extraBufferCapacity = 64)

    init {
        viewModelScope.launch {
            intents.collect { handleIntent(it) }
        }
    }

    abstract suspend fun handleIntent(intent: I)

    fun dispatch(intent: I): Job = viewModelScope.launch { intents.emit(intent) }

    protected fun sendAction(action: A) {
        actionChannel.trySend(action)
    }
}
