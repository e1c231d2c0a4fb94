/*
 * Callback run with a Disposable: it hands the search view model's scope, the IO dispatcher and
 * the task from logAdvertisingDownloadTask to z_2.r, then switches the view model to LOADING.
 */
package com.ixdezo.tv.ui.search;

import androidx.lifecycle.ViewModelKt;

import gn0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

public final class AdvertisingDownloadLogger implements Function1 {
    public final SearchViewModel viewModel;
    public final String advertisingEvent;

    public AdvertisingDownloadLogger(SearchViewModel viewModel, String str) {
        this.viewModel = viewModel;
        this.advertisingEvent = str;
    }

    @Override
    public final Object invoke(Object p0) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) p0;
        SearchViewModel model = this.viewModel;
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(model);
        z_2.r(scope, Dispatchers.getIO(), null, LogAdvertisingDownloadEventKt.logAdvertisingDownloadTask(model, this.advertisingEvent), 2);
        SearchViewModel.ViewState current = model.getViewState();
        SearchViewModel.ViewState state = SearchViewModel.ViewState.LOADING;
        // The guard stops repeated calls from pushing a duplicate LOADING event: the state and the
        // stateEvents emission change only when the state is not already LOADING.
        if (current != state) {
            model.setViewState(state);
            model.getStateEvents().onNext(model.getStateEvent());
        }
        return Unit.INSTANCE;
    }
}
