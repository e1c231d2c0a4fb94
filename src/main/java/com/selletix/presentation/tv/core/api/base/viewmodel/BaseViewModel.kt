package com.selletix.presentation.tv.core.api.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model holding one screen state and taking events; events are queued in a flow with the
 * given replay and handled one after another on the view model scope.
 */
abstract class BaseViewModel<S, E>(replay: Int) : ViewModel() {

    private val state: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }

    val uiState: StateFlow<S> get() = state.asStateFlow()

    protected val mutableState: MutableStateFlow<S> get() = state

    internal val events = MutableSharedFlow<E>(replay = replay, extraBufferCapacity = 64)

    init {
        viewModelScope.launch {
            events.collect { handleEvent(it) }
        }
    }

    abstract fun createInitialState(): S

    abstract suspend fun handleEvent(event: E)

    fun sendEvent(event: E) {
        if (!events.tryEmit(event)) {
            viewModelScope.launch { events.emit(event) }
        }
    }

    protected fun setState(reduce: S.() -> S) {
        state.value = state.value.reduce()
    }
}
