package com.ixdezo.tv;

import android.app.Application;

import app.playback6.PlaybackBridge;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of App: owns the application component, built on first use, and injects App's fields once,
 * at the start of onCreate, before any of them is read.
 */
public abstract class AppBase extends Application implements GeneratedComponentManager<Object> {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new PlaybackBridge(AppBase.this, 0).buildComponent());

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    protected void inject() {
        if (!injected) {
            // Set first, so a second call leaves the fields as they are.
            injected = true;
            ((AppInjector) generatedComponent()).injectApp((App) this);
        }
    }
}
