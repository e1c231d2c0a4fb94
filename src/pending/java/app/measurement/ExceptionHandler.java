/*
 * Logs an uncaught throwable to the owner's error logger, tagged with the name given at
 * construction; the method is synchronized so concurrent failures log one at a time, and nothing
 * is rethrown or passed on.
 */
package app.measurement;

public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final String threadName;
    public final AppHolder owner;

    public ExceptionHandler(AppHolder appHolder, String str) {
        this.owner = appHolder;
        this.threadName = str;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        ComponentLogger logger = ((AppMeasurementImpl) this.owner.app).logger;
        AppMeasurementImpl.checkLogger(logger);
        logger.errors.logWithArg(th, this.threadName);
    }
}
