/*
 * Provides one shared instance built from a ChannelItemFactory and the main Looper.
 */
package app.connection2;

import android.os.Looper;

import channel.ui.ChannelItemFactory;

public final class MainLooperHolder {
    /**
     * Created eagerly at class load, so the first access to this class calls
     * Looper.getMainLooper().
     */
    public static final MainLooperHolder instance = new MainLooperHolder(
            new ChannelItemFactory(7),
            Looper.getMainLooper()
    );

    public final ChannelItemFactory dispatcher;

    public MainLooperHolder(ChannelItemFactory dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
    }
}
