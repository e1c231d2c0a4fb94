/*
 * One Function0 class serves three lazy producers of the activity: kind 0 returns storeProducer(),
 * 1 returns factoryProducer() and any other kind returns extrasProducer(), calling the activity
 * method again on each invoke.
 */
package app.playback;

import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity;

import kotlin.jvm.functions.Function0;

public final class VodPlaybackGetter implements Function0 {
    public final int kind;
    public final VodPlaybackActivity activity;

    public VodPlaybackGetter(VodPlaybackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.storeProducer();
            case 1:
                return this.activity.factoryProducer();
            default:
                return this.activity.extrasProducer();
        }
    }
}
