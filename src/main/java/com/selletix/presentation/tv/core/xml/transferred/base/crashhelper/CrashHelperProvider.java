/*
 * Supplies the value for one of CrashHelper's lazy fields, chosen by index. The two loggers get
 * the helper's single CrashLogCache and a reference to its time() method.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.crashhelper;

public final class CrashHelperProvider implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final CrashHelper crashHelper;

    public CrashHelperProvider(CrashHelper crashHelper, int index) {
        this.index = index;
        this.crashHelper = crashHelper;
    }

    @Override
    public final Object invoke() {

        final CrashHelper crashHeLper = this.crashHelper;
        // The index picks which lazily created helper is built.
        switch (this.index) {
            case 0:
                // crashHeLper::time is passed as a function, so the clock is read whenever the
                // logger calls it, not once here.
                return new ProgramPlaybackCrashLogger((CrashLogCache) crashHeLper.appInfoLazy.getValue(), crashHeLper::time);
            case 1:
                return new RestoreRootStateCrashLogger((CrashLogCache) crashHeLper.appInfoLazy.getValue(), crashHeLper::time);
            // Any index other than 0 or 1, such as the 2 that CrashHelper passes, builds the
            // cache.
            default:
                return new CrashLogCache(crashHeLper.context);
        }
    }
}
