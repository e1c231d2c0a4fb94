/*
 * Exposes a loader state as a StateFlow and lets callers replace it; getStateFlow forwards to
 * getState.
 */
package loader;

import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState;

import kotlinx.coroutines.flow.StateFlow;

public interface LoaderStateHolder {
    StateFlow getState();

    default StateFlow getStateFlow() {
        return getState();
    }

    void setState(LoaderState state);
}
