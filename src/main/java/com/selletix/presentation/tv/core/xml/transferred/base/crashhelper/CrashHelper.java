/*
 * Holds lazily built crash-logging helpers for one Context: one CrashLogCache, and two loggers
 * that both write through it and stamp entries with time().
 */
package com.selletix.presentation.tv.core.xml.transferred.base.crashhelper;

import android.content.Context;

import app.ui.defaults.ProviderFactory;

import kotlin.Lazy;

public final class CrashHelper {
    public final Context context;
    /**
     * time() casts this value to java.text.DateFormat, so ProviderFactory(19) must yield a
     * DateFormat.
     */
    public final Lazy infoLazy = kotlin.LazyKt.lazy(new ProviderFactory(19));
    public final Lazy appInfoLazy;
    /**
     * Index 0 builds ProgramPlaybackCrashLogger and index 1 below builds
     * RestoreRootStateCrashLogger; the first access to either one also builds appInfoLazy's cache.
     */
    public final Lazy seekCrashHelperLazy;
    public final Lazy restoreCrashHelperLazy;

    public CrashHelper(Context context) {
        this.context = context;
        this.appInfoLazy = kotlin.LazyKt.lazy(new CrashHelperProvider(this, 2));
        this.seekCrashHelperLazy = kotlin.LazyKt.lazy(new CrashHelperProvider(this, 0));
        this.restoreCrashHelperLazy = kotlin.LazyKt.lazy(new CrashHelperProvider(this, 1));
    }

    /** The current date and time as the crash logs record it, through the date format of infoLazy. */
    public final String time() {
        return ((java.text.DateFormat) infoLazy.getValue()).format(new java.util.Date());
    }
}
