/*
 * Wraps one of two event-loading calls on a PeltaVioEventsViewModel in a no-argument function
 * chosen by variant, always returning Unit.
 */
package app.peltavio.navigation;

import app.content.route.ContentWrapper;
import eventsstate.LoadingContent;
import ui.tv.peltavio.ChangeResults;

import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PeltaVioEventsAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final PeltaVioEventsViewModel viewModel;
    public final ChangeResults callback;

    public PeltaVioEventsAction(PeltaVioEventsViewModel viewModel, ChangeResults callback, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Variant 0 passes 2000L to loadEvents without touching the state; every other variant
        // first replaces the state with a LoadingContent and then passes 0L.
        switch (variant) {
            case 0:
                this.viewModel.loadEvents(this.callback, 2000L);
                break;
            default:
                final PeltaVioEventsViewModel viewModel = this.viewModel;
                final MutableStateFlow stateFlow = viewModel.getStateFlow();
                // The LoadingContent is built from the current value's resolveEntry, so that value
                // must be a ContentWrapper.
                stateFlow.setValue(new LoadingContent(((ContentWrapper) stateFlow.getValue()).resolveEntry()));
                viewModel.loadEvents(this.callback, 0L);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
