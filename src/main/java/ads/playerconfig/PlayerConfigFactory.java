/*
 * Builds player configuration objects from fixed constants. createDefaultConfig assembles
 * adaptation, live and buffer settings into a PlayerConfig, and createBufferConfig returns a
 * buffer setting alone. Neither static method reads the stored FirebaseModuleHolder, so their
 * results never depend on an instance.
 */
package ads.playerconfig;

import app.config.firebase.FirebaseModuleHolder;
import player.config.PlayerConfig;
import tv.oneplusone.player.core.model.config.AdaptationConfig;
import tv.oneplusone.player.core.model.config.buffer.BufferConfig;
import tv.oneplusone.player.core.model.config.buffer.BufferMediaTypeConfig;
import tv.oneplusone.player.core.model.config.live.LiveConfig;

public final class PlayerConfigFactory {

    public final FirebaseModuleHolder provider;

    public PlayerConfigFactory(FirebaseModuleHolder provider) {
        this.provider = provider;
    }

    public static PlayerConfig createDefaultConfig() {
        AdaptationConfig adaptation = new AdaptationConfig(
                4_000_000
        );

        // Differs from createBufferConfig only in the media-type argument, 1 here against 15
        // there; the trailing 2_500 and 5_000 are the same in both.
        BufferConfig buffer = new BufferConfig(
                new BufferMediaTypeConfig(
                        1
                ),
                2_500,
                5_000
        );

        LiveConfig live = new LiveConfig(
                Double.valueOf(0.75),
                2
        );

        // PlayerConfig takes adaptation, live, buffer in that order, which is not the order they
        // are built in above.
        return new PlayerConfig(adaptation, live, buffer);
    }

    public static BufferConfig createBufferConfig() {
        return new BufferConfig(
                new BufferMediaTypeConfig(
                        15
                ),
                2_500,
                5_000
        );
    }
}
