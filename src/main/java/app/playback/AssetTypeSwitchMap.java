/*
 * Builds a table indexed by AssetType ordinal in which LIVE_CHANNEL maps to 1, TRAILER to 2 and
 * every other type to 0, which sends a switch to its default branch.
 */
package app.playback;

import com.ixdezo.android.domain.model.asset.Asset;

// Lookup table for switch statements over asset types.
public abstract class AssetTypeSwitchMap {

    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType;

    static {
        int[] iArr = new int[Asset.AssetType.values().length];
        try {
            iArr[Asset.AssetType.LIVE_CHANNEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Asset.AssetType.TRAILER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType = iArr;
    }
}
