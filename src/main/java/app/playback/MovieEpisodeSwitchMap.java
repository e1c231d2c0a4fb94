/*
 * Builds an AssetType table indexed by ordinal in which MOVIE maps to 1, EPISODE to 2 and every
 * other type, such as TRAILER, to 0.
 */
package app.playback;

import com.ixdezo.android.domain.model.asset.Asset;

// Lookup table for switch statements over movie and episode asset types.
public abstract class MovieEpisodeSwitchMap {

    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType;

    static {
        int[] iArr = new int[Asset.AssetType.values().length];
        try {
            iArr[Asset.AssetType.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Asset.AssetType.EPISODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType = iArr;
    }
}
