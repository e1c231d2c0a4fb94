package app.state;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Holds the current search query; may be replaced at any time.
 */
public final class StateHolder {
    private SearchQuery state;

    /**
     * Each asset whose purchase state was set here (see setState), for the grids that load their
     * rows again when an asset is bought; the latest one waits for a slow collector.
     */
    public final MutableSharedFlow<SearchQuery> purchasedAssets =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public SearchQuery getState() {
        return state;
    }

    public void setState(SearchQuery state) {
        this.state = state;
        if (state != null) {
            purchasedAssets.tryEmit(state);
        }
    }
}
