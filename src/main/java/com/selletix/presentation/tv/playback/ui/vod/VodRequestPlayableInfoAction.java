/*
 * Restarts the playable info request for one VOD item as a zero-argument action. The view model,
 * playback data and onReady callback are captured at construction, so the action can be stored and
 * run again later. Each invoke starts a new coroutine and does not reuse the previous one.
 */
package com.selletix.presentation.tv.playback.ui.vod;

import androidx.lifecycle.ViewModelKt;

import com.selletix.presentation.tv.playback.api.model.PlaybackData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Set;

import app.version.Unit;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class VodRequestPlayableInfoAction implements Function0 {
    public final VodPlaybackVideoViewModel viewModel;
    public final PlaybackData playbackData;
    public final Function1 onReady;

    public VodRequestPlayableInfoAction(VodPlaybackVideoViewModel vodPlaybackVideoViewModel, PlaybackData playbackData, Function1 function1) {
        this.viewModel = vodPlaybackVideoViewModel;
        this.playbackData = playbackData;
        this.onReady = function1;
    }

    @Override
    public final Object invoke() {
        Set set = VodPlaybackVideoViewModel.TERMINAL_PLAYER_STATUSES;
        VodPlaybackVideoViewModel viewModel = this.viewModel;
        // The task runs in viewModelScope on the main dispatcher, so it is cancelled when the view
        // model is cleared. 2000L is passed through to requestPlayableInfoTask unchanged.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, viewModel.requestPlayableInfoTask(this.playbackData, this.onReady, 2000L));
        return Unit.INSTANCE;
    }
}
