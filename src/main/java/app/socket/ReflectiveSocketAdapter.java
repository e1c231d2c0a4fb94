/*
 * Concrete subclass of OkHttp's AndroidSocketAdapter that hands the given socket class to its
 * constructor, which may throw NoSuchMethodException.
 */
package app.socket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

public final class ReflectiveSocketAdapter extends AndroidSocketAdapter {
    public ReflectiveSocketAdapter(Class socketClass) throws NoSuchMethodException {
        super(socketClass);
    }
}
