/*
 * Registers a broadcast receiver, passing a flags argument only on platform levels that support
 * it.
 */
package transport.binder;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import app.parcel.QualityType;
import android.content.BroadcastReceiver;

public abstract class ReceiverUtils extends QualityType {

  public static void registerReceiverCompat(
          Context context,
          BroadcastReceiver receiver,
          IntentFilter filter) {
    int version = Build.VERSION.SDK_INT;
    // 2 is the exported receiver flag
    int flag = version >= 33 ? 2 : 0;
    // API 33 and above use the three-argument overload with the flag; older levels use the
    // two-argument form.
    if (version >= 33) {
      context.registerReceiver(receiver, filter, flag);
    } else {
      context.registerReceiver(receiver, filter);
    }
  }


}
