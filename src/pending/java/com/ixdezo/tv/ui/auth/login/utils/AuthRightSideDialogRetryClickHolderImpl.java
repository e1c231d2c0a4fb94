/*
 * Turns retry clicks from an authentication side dialog into a hot stream. It keeps the navigation
 * and dialog state holders it is given, builds a shared flow with a read-only view for collectors,
 * and owns a coroutine scope. emitRetryClick launches its work in that scope, so the caller never
 * suspends.
 */
package com.ixdezo.tv.ui.auth.login.utils;

import authdialog.DialogStateHolder;

import com.ixdezo.tv.navigation.auth.AuthNavigationHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class AuthRightSideDialogRetryClickHolderImpl {
    public final AuthNavigationHolder navigator;
    public final DialogStateHolder dialogState;
    public final MutableSharedFlow retryClickChannel;
    public final SharedFlow retryClickFlow;
    public final CoroutineScope scope;

    public AuthRightSideDialogRetryClickHolderImpl(final AuthNavigationHolder navigator, final DialogStateHolder dialogState) {
        this.navigator = navigator;
        this.dialogState = dialogState;
        // No replay and 7 extra buffer slots: late collectors miss earlier clicks, and a click
        // sent while nobody collects is lost.
        this.retryClickChannel = SharedFlowKt.MutableSharedFlow(0, 7, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.retryClickFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.retryClickChannel);
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        DefaultIoScheduler ioDispatcher = DefaultIoScheduler.INSTANCE;
        // A SupervisorJob on the main dispatcher, so one failed launch does not cancel later ones.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(MainDispatcherLoader.dispatcher));
    }

    public final void emitRetryClick() {
        // Each click starts its own coroutine; nothing here keeps or cancels the returned Job.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthRightSideDialogRetryClickHolderImpl$emitRetryClick$1(this, null));
    }
}
