/*
 * Singleton Option whose name is always the fixed string "AudioTrackOptions"; reference
 * comparisons against INSTANCE hold only for that shared object.
 */
package app.player.options;

import com.ixdezo.android.domain.model.play.config.Option;

public final class AudioTrackOptions implements Option {

    public static final AudioTrackOptions INSTANCE;

    static {
        AudioTrackOptions instance;
        instance = new AudioTrackOptions();
        INSTANCE = instance;
    }

    @Override
    public final String getName() {
        return "AudioTrackOptions";
    }
}
