package looper;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared handler on the main looper, for code that posts work to the main thread.
 */
public final class MainLooper {
    private static volatile Handler handler;

    private MainLooper() {
    }

    public static Handler getHandler() {
        Handler h = handler;
        if (h == null) {
            synchronized (MainLooper.class) {
                h = handler;
                if (h == null) {
                    h = new Handler(Looper.getMainLooper());
                    handler = h;
                }
            }
        }
        return h;
    }
}
