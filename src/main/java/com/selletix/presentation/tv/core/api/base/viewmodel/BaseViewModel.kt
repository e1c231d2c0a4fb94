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

    private val stateFlow: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }

    val uiState: StateFlow<S> get() = stateFlow.asStateFlow()

    /** The current state, read-only, for subclasses. */
    protected val state: StateFlow<S> get() = stateFlow

    protected val mutableState: MutableStateFlow<S> get() = stateFlow

    internal val eventQueue = MutableSharedFlow<E>(replay = replay, extraBufferCapacity = 64)

    init {
        viewModelScope.launch {
            eventQueue.collect { handleEvent(it) }
        }
    }

    abstract fun createInitialState(): S

    /** Handles one sent event; a view model that takes no events keeps this default. */
    open suspend fun handleEvent(event: E) {}

    fun sendEvent(event: E) {
        if (!eventQueue.tryEmit(event)) {
            viewModelScope.launch { eventQueue.emit(event) }
        }
    }

    protected fun setState(reduce: S.() -> S) {
        stateFlow.value = stateFlow.value.reduce()
    }
}
