package loader;

import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState;

import jn0.q_2;

public interface LoaderStateHolder {
    /**
     * Exposes the loader state as a flow that setState updates.
     */
    q_2 getStateFlow();

    void setState(LoaderState state);
}
