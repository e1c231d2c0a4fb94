/*
 * Maps each CatchupState ordinal to a switch case number. NOT_AVAILABLE gets 1, AVAILABLE 2,
 * IN_LIVE 3, and any other constant stays 0.
 */
package live.playback.state;

import com.ixdezo.android.domain.model.live.epg.CatchupState;

public abstract class CatchupStateSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$live$epg$CatchupState;

    static {
        int[] is = new int[CatchupState.values().length];
        // Each assignment is guarded on its own, so a missing constant leaves only its own slot at
        // 0.
        try {
            is[CatchupState.NOT_AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CatchupState.AVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CatchupState.IN_LIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$live$epg$CatchupState = is;
    }
}
