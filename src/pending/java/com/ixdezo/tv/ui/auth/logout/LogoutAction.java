/*
 * Adapts a one-argument callback so that it starts the view model's logout as a coroutine. invoke
 * launches the work and returns at once, so callers get no signal when the logout finishes or
 * fails.
 */
package com.ixdezo.tv.ui.auth.logout;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function1;

import lifecyclescope.CloseableScope;

import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import app.version.Unit;

/**
 * Logout callback; the Boolean argument is passed unchanged to the view model's logout.
 */
public final class LogoutAction implements Function1 {
    public final LogoutViewModel viewModel;


    public LogoutAction(final LogoutViewModel logoutViewModel) {
        this.viewModel = logoutViewModel;
    }

    @Override
    public final Object invoke(final Object argument) {
        // A non-Boolean argument throws ClassCastException here, while null passes the cast and
        // reaches the logout task as null.
        Boolean value = (Boolean)argument;
        LogoutViewModel logoutViewModel = this.viewModel;
        CloseableScope scope = ViewModelKt.getViewModelScope(logoutViewModel);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // Runs on the default dispatcher, tied to the view model's lifetime.
        BuildersKt.launch(scope, DefaultScheduler.INSTANCE, CoroutineStart.DEFAULT, new LogoutViewModel$logOut$2$1(logoutViewModel, value, null));
        
        // Unit is returned as soon as the coroutine is launched, before the logout work runs.
        return Unit.INSTANCE;
    }
}
