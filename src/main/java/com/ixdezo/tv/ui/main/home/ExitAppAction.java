/*
 * Exit callback for the home host: it hands the host's lifecycle scope, the IO dispatcher and the
 * task from logExitAppTask to z_2.r, then finishes the host's activity and returns Unit.
 */
package com.ixdezo.tv.ui.main.home;

import androidx.lifecycle.LifecycleOwnerKt;

import gn0.z_2;

import app.hilt.home.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

public final class ExitAppAction implements Function0 {
    public final HostActivity host;

    public ExitAppAction(HostActivity host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        HostActivity host = this.host;
        z_2.r(LifecycleOwnerKt.getLifecycleScope(host), Dispatchers.getIO(), null, LogExitAppEventKt.logExitAppTask(host), 2);
        // finish() runs as soon as z_2.r returns, and nothing here waits on the exit task.
        this.host.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
