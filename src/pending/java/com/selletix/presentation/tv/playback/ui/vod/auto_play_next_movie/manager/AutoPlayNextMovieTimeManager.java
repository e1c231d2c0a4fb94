/*
 * Drives the auto-play-next-movie timing by emitting events into a shared flow that observers
 * collect through a read-only wrapper. All work runs in a private scope on the main dispatcher
 * with a SupervisorJob, so one failing child does not cancel the others. Start, continue, hide and
 * related-VOD requests share the single autoPlayJob slot. Each of them cancels the running job
 * before launching its own, so at most one of them is active at a time. Next-movie events use a
 * separate nextMovieJob slot, so those calls do not cancel it.
 */
package com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.manager;

import autoplay.ContinueAutoPlayEvent;
import autoplay.GetRelatedVodEvent;
import autoplay.HideAutoPlayEvent;
import autoplay.NextMovieEvent;
import autoplay.StartAutoPlayEvent;

import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.SharedFlowKt;
import flows.ReadonlySharedFlow;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.logging.Logger2;

import kotlinx.coroutines.CoroutineScope;
import scopes.MainDispatcher;

public final class AutoPlayNextMovieTimeManager {
    /**
     * Shared by start, continue, hide and the related-VOD request. It is null until the first of
     * them runs.
     */
    public Job autoPlayJob;
    /**
     * Only onNextMovie replaces or cancels this job.
     */
    public Job nextMovieJob;
    public final MutableSharedFlow eventFlow;
    public final ReadonlySharedFlow sharedEventFlow;
    public final CoroutineScope scope;

    public AutoPlayNextMovieTimeManager() {
        // Replay is 0, so new collectors get no past events. Up to 7 events can wait in the
        // buffer, and with SUSPEND an 8th emit suspends its coroutine until a collector frees
        // space.
        MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 7, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.eventFlow = flow;
        this.sharedEventFlow = new ReadonlySharedFlow(flow);
        // SupervisorJob(null) has no parent, so this scope lives independently of any view model
        // scope.
        this.scope = CoroutineScopeKt.CoroutineScope(MainDispatcher.dispatcher.plus(SupervisorKt.SupervisorJob(null)));
    }

    // Cancels the running auto-play job, if any.
    public final void cancelAutoPlayJob() {
        Job job = this.autoPlayJob;
        // A finished or already cancelled job is left alone. cancel(null) uses the default
        // cancellation cause.
        if (job != null && job.isActive()) {
            Job job2 = this.autoPlayJob;
            if (job2 != null) {
                job2.cancel(null);
            }
        }
    }

    public final void continueAutoPlayNextMovie2() {
        Logger2.INSTANCE.info("AutoPlayNextMovieTimeManager continueAutoPlayNextMovie(),  event = " + ContinueAutoPlayEvent.INSTANCE + " withDelay = " + false);
        // Cancelling first means a pending start or hide coroutine cannot emit after this continue
        // event.
        cancelAutoPlayJob();
        this.autoPlayJob = BuildersKt.launch(this.scope, MainDispatcher.dispatcher, CoroutineStart.DEFAULT, new AutoPlayNextMovieTimeManager$continueAutoPlayNextMovie$1(this, null));
    }

    public final void hideAutoPlayNextMovie2() {
        Logger2.INSTANCE.info("AutoPlayNextMovieTimeManager hideAutoPlayNextMovie(),  " + HideAutoPlayEvent.INSTANCE);
        cancelAutoPlayJob();
        // The hide coroutine replaces any running start or continue job, which stops a pending
        // countdown from firing.
        this.autoPlayJob = BuildersKt.launch(this.scope, MainDispatcher.dispatcher, CoroutineStart.DEFAULT, new AutoPlayNextMovieTimeManager$hideAutoPlayNextMovie$1(this, null));
    }

    public final void onNextMovie(AssetDetailsMetaInfo assetDetailsMetaInfo) {
        Logger2.INSTANCE.info("AutoPlayNextMovieTimeManager nextMovieEvent(),  " + new NextMovieEvent(assetDetailsMetaInfo));
        // Only an earlier next-movie job is cancelled here. The auto-play job is left running.
        Job job = this.nextMovieJob;
        if (job != null && job.isActive()) {
            Job job2 = this.nextMovieJob;
            if (job2 != null) {
                job2.cancel(null);
            }
        }
        // The asset details are captured by the coroutine and are not stored on the manager.
        this.nextMovieJob = BuildersKt.launch(this.scope, MainDispatcher.dispatcher, CoroutineStart.DEFAULT, new AutoPlayNextMovieTimeManager$nextMovieEvent$1(this, assetDetailsMetaInfo, null));
    }

    public final void sendGetRelatedVodEvent2() {
        Logger2.INSTANCE.info("AutoPlayNextMovieTimeManager sendGetRelatedVodEvent(),  " + GetRelatedVodEvent.INSTANCE);
        cancelAutoPlayJob();
        // EmptyCoroutineContext adds nothing, so this coroutine runs on the scope's main
        // dispatcher like the others.
        this.autoPlayJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoPlayNextMovieTimeManager$sendGetRelatedVodEvent$1(this, null));
    }

    public final void startAutoPlayNextMovie2() {
        Logger2.INSTANCE.info("AutoPlayNextMovieTimeManager startAutoPlayNextMovie(),  event = " + StartAutoPlayEvent.INSTANCE);
        cancelAutoPlayJob();
        // Calling start twice in a row leaves only the second coroutine running.
        this.autoPlayJob = BuildersKt.launch(this.scope, MainDispatcher.dispatcher, CoroutineStart.DEFAULT, new AutoPlayNextMovieTimeManager$startAutoPlayNextMovie$1(this, null));
    }
}
