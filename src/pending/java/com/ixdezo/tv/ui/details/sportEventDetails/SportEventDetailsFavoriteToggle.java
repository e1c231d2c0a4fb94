/*
 * Toggles whether a sport event is in the watch list. It flips the flag on the shared details
 * object and starts the favorite request in the view model's scope. It then publishes the updated
 * details into the view model's state flow and refreshes the asset row at the handler's index.
 */
package com.ixdezo.tv.ui.details.sportEventDetails;

import androidx.lifecycle.ViewModelKt;

import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SportEventDetails;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import sport.details.SportEventDetailsWrapper;
import sport.details.SportEventWrapper;

import app.version.Unit;

import app.state5.ResultHandler;

public final class SportEventDetailsFavoriteToggle
implements Function1 {
    public final SportEventDetails details;
    public final SportEventDetailsViewModel model;
    public final ResultHandler resultHandler;

    public SportEventDetailsFavoriteToggle(SportEventDetails sportEventDetails, SportEventDetailsViewModel sportEventDetailsViewModel, ResultHandler resultHandler) {
        this.details = sportEventDetails;
        this.model = sportEventDetailsViewModel;
        this.resultHandler = resultHandler;
    }

    @Override
    public final Object invoke(Object p0) {
        Boolean checked = (Boolean) p0;
        SportEventDetails details = this.details;
        // The flag is flipped in place and its new value kept; for example, false becomes true,
        // and true is what the request below sends.
        boolean isInWatchList = details.isInWatchList = !details.isInWatchList;
        SportEventDetailsViewModel model = this.model;
        // Launched before the state update, so the request runs apart from it and is cancelled
        // when the view model scope is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, model.sendFavoriteEventTask(isInWatchList));
        MutableStateFlow state = model.eventDetailsState;
        Object current;
        SportEventWrapper wrapper;
        // Retry until the updated details replace the current state atomically
        do {
            Object value;
            // Each retry rebuilds the replacement from the latest value, so a concurrent change to
            // other parts of the state is kept.
            current = value = state.getValue();
            wrapper = (SportEventWrapper) value;
        } while (!state.compareAndSet(current, SportEventWrapper.withDetailsWrapper(wrapper, SportEventDetailsWrapper.withDetails(wrapper.sportEventDetailsWrapper, details))));
        // Runs only after compareAndSet has succeeded, once the state already holds the toggled
        // details.
        SportEventDetailsViewModel.updateAssetRow(model, resultHandler.index);
        return Unit.INSTANCE;
    }
}
