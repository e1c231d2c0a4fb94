package app.logging3;

import app.logging.Logger2;

import com.ixdezo.android.data.util.logger.LogSenderType;

import java.text.SimpleDateFormat;

/**
 * Process-wide logger state kept on one shared instance; both timestamps start at class load.
 */
public final class AppLogger {

    public static final long processStartTime = System.currentTimeMillis();
    public static final AppLogger instance = new AppLogger();

    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");
    public boolean initialized = false;
    public boolean debugEnabled = false;
    public long lastWriteTime = System.currentTimeMillis();
    public long lastFlushTime = System.currentTimeMillis();
    public final io.reactivex.subjects.BehaviorSubject<kotlin.Unit> subject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * App.onCreate has run its start-up steps: the subject fires (once; late subscribers still get
     * it), so a waiting splash screen may go on.
     */
    public static void markStarted() {
        if (!instance.subject.hasValue()) {
            instance.subject.onNext(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * The splash screen has prepared the app: from now on activities may open directly
     * (ActivityHost restarts the app while this is false). Logs the time since process start.
     */
    public static void initializeCompleted() {
        long now = System.currentTimeMillis();
        instance.initialized = true;
        log("App ready " + (now - processStartTime) + " ms after process start (at " + instance.timeFormat.format(now) + ")");
        instance.lastWriteTime = now;
    }

    /**
     * Always sets the shared tag to "INIT" before logging, so the tag stays changed for later
     * callers.
     */
    public static void log(String message) {
        Logger2.tag = "INIT";
        Logger2.withSenders(LogSenderType.FIREBASE, LogSenderType.CONSOLE).error(message);
    }
}
