/*
 * Supplies, when invoked, one of three ViewModel-related objects from the playback activity: the
 * provider factory, the store or the creation extras. The choice depends on the index fixed at
 * construction.
 */
package app.channel;

import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity;

import kotlin.jvm.functions.Function0;

public final class LivePlaybackSupplier implements Function0 {

    public final int index;
    public final LivePlaybackActivity activity;

    public LivePlaybackSupplier(LivePlaybackActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Any index other than 0 or 1, negative ones included, yields the creation extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
