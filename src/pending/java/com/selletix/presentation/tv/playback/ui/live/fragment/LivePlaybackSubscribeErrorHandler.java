/*
 * Handles a failure from the live playable info subscription. It first marks the player state as
 * ERROR. It then launches a coroutine on the IO dispatcher with the view model, the request id and
 * the error.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment;

import androidx.lifecycle.ViewModelKt;

import ad.AdBannerState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlin.jvm.functions.Function1;

import app.version.Unit;

public final class LivePlaybackSubscribeErrorHandler implements Function1 {
    public final LivePlaybackViewModel viewModel;
    public final String requestId;

    public LivePlaybackSubscribeErrorHandler(LivePlaybackViewModel livePlaybackViewModel, String str) {
        this.viewModel = livePlaybackViewModel;
        this.requestId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        LivePlaybackViewModel livePlaybackViewModel = this.viewModel;
        // The state flow is set synchronously before launching, so observers see the error at
        // once, whatever the coroutine later does or if it never runs.
        livePlaybackViewModel.playerStateFlow.setValue(AdBannerState.ERROR);
        // The request id is passed on so the IO work can tell which subscription failed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(livePlaybackViewModel), DefaultIoScheduler.INSTANCE, CoroutineStart.DEFAULT, new LivePlaybackViewModel$subscribePlayableInfoRequest$3$1(livePlaybackViewModel, this.requestId, error, null));
        return Unit.INSTANCE;
    }
}
