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
    public final io.reactivex.subjects.PublishSubject<Object> subject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Always sets the shared tag to "INIT" before logging, so the tag stays changed for later
     * callers.
     */
    public static void log(String message) {
        Logger2.tag = "INIT";
        Logger2.withSenders(LogSenderType.FIREBASE, LogSenderType.CONSOLE).error(message);
    }
}
