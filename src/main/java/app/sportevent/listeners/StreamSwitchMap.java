/*
 * Maps StreamType ordinals to switch cases: Video gets 1, all others stay 0, and a missing Video
 * constant is caught.
 */
package app.sportevent.listeners;

import com.ixdezo.android.domain.model.play.enums.StreamType;

public abstract class StreamSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$play$enums$StreamType;

    static {
        int[] streamTypes = new int[StreamType.values().length];
        try {
            streamTypes[StreamType.Video.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$play$enums$StreamType = streamTypes;
    }
}
