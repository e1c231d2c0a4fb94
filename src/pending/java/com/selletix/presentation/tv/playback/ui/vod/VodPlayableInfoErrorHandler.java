/*
 * Handles a failure of the VOD playable info request. It stores a retry action that repeats the
 * same request with the same playback data and onReady callback. It then launches follow-up work
 * on the IO dispatcher with the playback data, the view model and the error.
 */
package com.selletix.presentation.tv.playback.ui.vod;

import androidx.lifecycle.ViewModelKt;

import com.selletix.presentation.tv.playback.api.model.PlaybackData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlin.jvm.functions.Function1;

import app.version.Unit;

public final class VodPlayableInfoErrorHandler implements Function1 {
    public final VodPlaybackVideoViewModel viewModel;
    public final PlaybackData playbackData;
    public final Function1 onReady;

    public VodPlayableInfoErrorHandler(VodPlaybackVideoViewModel vodPlaybackVideoViewModel, PlaybackData playbackData, Function1 function1) {
        this.viewModel = vodPlaybackVideoViewModel;
        this.playbackData = playbackData;
        this.onReady = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        VodPlaybackVideoViewModel viewModel = this.viewModel;
        // The retry action is registered before the coroutine is launched, so it is already in
        // place when the IO work runs and whatever it leads to can trigger a retry.
        viewModel.setRetryAction(new VodRequestPlayableInfoAction(viewModel, this.playbackData, this.onReady));
        // The coroutine is scoped to the view model and is cancelled if the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), DefaultIoScheduler.INSTANCE, CoroutineStart.DEFAULT, new VodPlaybackVideoViewModel$requestPlayableInfo$2$5$2(this.playbackData, viewModel, error, null));
        return Unit.INSTANCE;
    }
}
