/*
 * Runs QR code logout work in a coroutine scope of its own rather than a screen's. The constructor
 * builds a hot event stream with a read-only view for collectors. logout and emitState each launch
 * a task in that scope and keep its Job. performAnonymousLogin subscribes to an anonymous login
 * from the auth repository on the background scheduler and keeps the resulting observer.
 */
package com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.util;

import app.auth2.AuthRepository;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.auth.LoginResultHandler;
import logoutresult.QrCodeLogoutState;

import io.reactivex.Single;
import io.reactivex.Scheduler;

import schedulers.AppSchedulers;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class QrCodeLogoutManager {
    public boolean loggingOut;
    public final MutableSharedFlow eventChannel;
    public final SharedFlow eventFlow;
    public final CoroutineScope scope;
    public final AuthRepository authService;
    public ConsumerSingleObserver loginDisposable;
    public ConsumerSingleObserver anonymousLoginDisposable;
    public Job logoutJob;
    public Job emitStateJob;

    public QrCodeLogoutManager(final AuthRepository authService) {
        this.authService = authService;
        // Replay 0 means a collector that subscribes late sees only later events; the 7 extra
        // slots let emitters run ahead of slow collectors before emit suspends, and an event
        // emitted while nobody collects is dropped.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 7, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.eventChannel);
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        DefaultIoScheduler ioDispatcher = DefaultIoScheduler.INSTANCE;
        // The SupervisorJob keeps one failed child from cancelling the scope and its other tasks;
        // children start on the main dispatcher unless they switch.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(MainDispatcherLoader.dispatcher));
    }

    /**
     * Static helper that takes the manager explicitly; subscribe and observe share the background
     * scheduler, so the two LoginResultHandler callbacks, which differ only in their last argument
     * (0 or 1), also run there.
     */
    public static final void performAnonymousLogin(QrCodeLogoutManager qrCodeLogoutManager, boolean flag) {
        Single resultSingle = qrCodeLogoutManager.authService.loginAnonymously(false);
        Scheduler scheduler = AppSchedulers.INSTANCE.getBackground();
        qrCodeLogoutManager.anonymousLoginDisposable = (ConsumerSingleObserver) io.reactivex.rxkotlin.a_2.d(resultSingle.subscribeOn(scheduler).observeOn(scheduler), new LoginResultHandler(qrCodeLogoutManager, flag, 0), new LoginResultHandler(qrCodeLogoutManager, flag, 1));
    }

    public final void emitState(final QrCodeLogoutState state) {
        // Each call overwrites emitStateJob with the new Job; nothing here cancels the earlier
        // one, so it keeps running.
        this.emitStateJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, QrCodeLogoutManagerEmitStateKt.emitStateTask(this, state));
    }

    public final void logout(final boolean flag) {
        // Like emitState, a second call replaces logoutJob while the first task carries on.
        this.logoutJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, QrCodeLogoutManagerLogoutKt.logoutTask(this, flag));
    }
}
