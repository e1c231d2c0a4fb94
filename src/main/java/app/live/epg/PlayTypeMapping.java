/*
 * Builds a table from each PlayType ordinal to a case number (VIDEO 1, LIVE 2, SILENCE 3, AD 4)
 * for use by switch statements; any slot not set stays 0.
 */
package app.live.epg;

import com.ixdezo.android.domain.model.live.epg.PlayType;

public abstract class PlayTypeMapping {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$live$epg$PlayType;

    static {
        int[] ordinals = new int[PlayType.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant only leaves its slot at 0
        // instead of failing class initialization.
        try {
            ordinals[PlayType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[PlayType.LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinals[PlayType.SILENCE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinals[PlayType.AD.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$ixdezo$android$domain$model$live$epg$PlayType = ordinals;
    }
}
