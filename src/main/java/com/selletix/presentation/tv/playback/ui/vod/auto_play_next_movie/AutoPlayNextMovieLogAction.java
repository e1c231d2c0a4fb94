/*
 * Dismisses the auto-play-next-movie overlay, logs that event and then schedules auto-play again.
 */
package com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlin.jvm.functions.Function0;

import app.version.Unit;

public final class AutoPlayNextMovieLogAction implements Function0 {
    public final AutoPlayNextMovieFragment fragment;

    public AutoPlayNextMovieLogAction(AutoPlayNextMovieFragment autoPlayNextMovieFragment) {
        this.fragment = autoPlayNextMovieFragment;
    }

    @Override
    public final Object invoke() {
        int i = AutoPlayNextMovieFragment.INITIAL_POSITION;
        AutoPlayNextMovieFragment autoPlayNextMovieFragment = this.fragment;
        // Hiding goes through the time manager, which cancels any running auto-play job first, so
        // the later scheduleAutoPlay does not race a stale job.
        autoPlayNextMovieFragment.getViewModel().getAutoPlayNextMovieTimeManager().hideAutoPlayNextMovie2();
        AutoPlayNextMovieViewModel viewModel = autoPlayNextMovieFragment.getViewModel();
        // The log task runs on the IO dispatcher and is not awaited, so scheduling below goes
        // ahead without waiting for logging to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), DefaultIoScheduler.INSTANCE, CoroutineStart.DEFAULT, viewModel.logAutoplayNextMovieTask());
        autoPlayNextMovieFragment.getViewModel().scheduleAutoPlay();
        return Unit.INSTANCE;
    }
}
