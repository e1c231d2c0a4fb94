/*
 * Wraps Android's createDeviceProtectedStorageContext, which gives a context whose files live in
 * device-protected storage.
 */
package app.storage;

import android.content.Context;

public abstract class DeviceStorage {
    public static Context getDeviceProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}
