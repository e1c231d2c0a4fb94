/*
 * Stores the main loader state as a StateFlow, with Default as the first value. getState exposes
 * it read-only. setState posts the change through a coroutine on the main dispatcher, so the value
 * changes only after that coroutine runs.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.manager.loader

import loader.LoaderStateHolder
import gn0.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainLoaderManager : LoaderStateHolder {

    private val scope = CoroutineScope(z_2.d() + Dispatchers.Main)

    private val mutableState = MutableStateFlow<LoaderState>(LoaderState.Default)
    private val stateFlow = mutableState.asStateFlow()

    override fun getState(): StateFlow<LoaderState> =
        stateFlow

    override fun setState(loaderState: LoaderState) {
        // The state is not replaced within this call, so an immediate read of getState().value can
        // still show the old state.
        scope.launch {
            mutableState.update { loaderState }
        }
    }

}
