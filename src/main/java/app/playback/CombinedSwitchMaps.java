/*
 * Builds three ordinal-indexed lookup tables: CatchupState maps AVAILABLE to 1 and IN_LIVE to 2,
 * StreamType maps Trailer to 1 and Video to 2, and AssetType maps MOVIE, EPISODE, SERIES,
 * SPORT_EVENT and TRAILER to 1 through 5. Each unlisted constant keeps 0, which sends a switch to
 * its default branch.
 */
package app.playback;

import com.ixdezo.android.domain.model.asset.Asset;
import com.ixdezo.android.domain.model.live.epg.CatchupState;
import com.ixdezo.android.domain.model.play.enums.StreamType;

// Lookup tables for switch statements over catchup states, stream types and asset types.
public abstract class CombinedSwitchMaps {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$live$epg$CatchupState;
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$play$enums$StreamType;
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType;

    static {
        // Sized by values().length, so every ordinal of the enum is a valid index.
        int[] iArr = new int[CatchupState.values().length];
        try {
            // If AVAILABLE is missing from the enum at run time, the catch leaves its entry at 0
            // instead of failing class initialization; every other entry is guarded the same way.
            iArr[CatchupState.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[CatchupState.IN_LIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$live$epg$CatchupState = iArr;
        int[] iArr2 = new int[StreamType.values().length];
        try {
            iArr2[StreamType.Trailer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[StreamType.Video.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$play$enums$StreamType = iArr2;
        int[] iArr3 = new int[Asset.AssetType.values().length];
        try {
            iArr3[Asset.AssetType.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[Asset.AssetType.EPISODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[Asset.AssetType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, a SPORT_EVENT asset looks up 4 here, while LIVE_CHANNEL, which is not
            // listed, gives 0.
            iArr3[Asset.AssetType.SPORT_EVENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[Asset.AssetType.TRAILER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType = iArr3;
    }
}
