package loader

import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The loading state of one screen area (the app keeps one for the main screen and one for home):
 * screens set it while they load content, and the screen that shows the loader observes [state].
 * It starts at Default.
 */
class LoaderStateHolder {
    private val stateFlow = MutableStateFlow<LoaderState>(LoaderState.Default)

    val state: StateFlow<LoaderState>
        get() = stateFlow

    fun setState(state: LoaderState) {
        stateFlow.value = state
    }

    /** The other names callers set the state by. */
    fun updateState(state: LoaderState) = setState(state)

    fun setLoaderState(state: LoaderState) = setState(state)
}
