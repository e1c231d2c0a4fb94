/*
 * Gives the mutable pending-intent flag on API 31 and up, otherwise zero.
 */
package transport.binder;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int MUTABLE_FLAG =
        Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
}
