/*
 * Supplies one of two debounced GridViewModel actions through Function0. Each call to invoke
 * builds a new debounced function bound to the view model scope's coroutine context. Kind 0 uses a
 * delay of 300 with a SessionConfigsSerializer handler; any other kind uses 500 with a
 * GridViewModelEventHandler.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelKt;

import debounce.DebounceKt;
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel;
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModelEventHandler;

import kotlin.jvm.functions.Function0;

public final class GridDelayedAction implements Function0 {
    public final int kind;
    public final GridViewModel viewModel;

    public GridDelayedAction(GridViewModel gridViewModel, int kind) {
        this.kind = kind;
        this.viewModel = gridViewModel;
    }

    // The kind selects the delay and the handler that runs in the view model's scope
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                GridViewModel model = this.viewModel;
                return DebounceKt.debounce(300L, ViewModelKt.getViewModelScope(model).getCoroutineContext(), new SessionConfigsSerializer(model, 2));
            }
            // Every kind other than 0 falls through to this branch, including values outside 0 and
            // 1.
            default: {
                GridViewModel model = this.viewModel;
                return DebounceKt.debounce(500L, ViewModelKt.getViewModelScope(model).getCoroutineContext(), new GridViewModelEventHandler(model, 0));
            }
        }
    }
}
