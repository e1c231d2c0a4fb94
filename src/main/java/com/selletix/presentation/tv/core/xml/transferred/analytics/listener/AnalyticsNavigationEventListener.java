/*
 * Sends navigation analytics off to background work. Each entry point hands this listener and its
 * model to a task factory, then passes that task and the IO dispatcher to z_2.r, using a scope
 * built on the main dispatcher. Because each task receives the listener itself, it can reach the
 * tracker and config fields.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.listener;

import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsNavigationInfoModel;
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.ScreenNavigationEventModel;

import analytics2.AnalyticsLogger;

import gn0.i0_2;
import gn0.z_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;


import navigation.NavigationEventDataHolder;

public final class AnalyticsNavigationEventListener {

    public final AnalyticsLogger tracker;
    public final NavigationEventDataHolder config;
    /**
     * Built once in the constructor from the main dispatcher plus z_2.d(); every task from both
     * methods is passed to z_2.r with this scope.
     */
    public final CoroutineScope scope;

    public AnalyticsNavigationEventListener(AnalyticsLogger analyticsLogger, NavigationEventDataHolder analyticsConfig) {
        this.tracker = analyticsLogger;
        this.config = analyticsConfig;
        qn0.d_2 dispatchers = i0_2.a;
        this.scope = z_2.c(Dispatchers.getMain().plus(z_2.d()));
    }

    public final void onNavigationInfo(AnalyticsNavigationInfoModel navigationInfo) {
        // A null info model is dropped with no work; onNavigationEvent has no such check and
        // passes its model on as given.
        if (navigationInfo != null) {
            qn0.d_2 dispatchers = i0_2.a;
            z_2.r(this.scope, Dispatchers.getIO(), null, NavigationInfoHandlerKt.navigationInfoTask(this, navigationInfo), 2);
        }
    }

    public final void onNavigationEvent(ScreenNavigationEventModel navigationEvent) {
        qn0.d_2 dispatchers = i0_2.a;
        z_2.r(this.scope, Dispatchers.getIO(), null, ScreenNavigationHandlerKt.screenNavigationTask(this, navigationEvent), 2);
    }
}
