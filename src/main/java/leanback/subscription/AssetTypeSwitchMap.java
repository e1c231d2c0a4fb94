/*
 * Maps each Asset.AssetType ordinal to a case number: NONE to 1, LIVE_CHANNEL to 2, and every
 * other constant to 0.
 */
package leanback.subscription;

import com.ixdezo.android.domain.model.asset.Asset;

public abstract class AssetTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType;

    static {
        int[] switchMap = new int[Asset.AssetType.values().length];
        // A constant absent from the enum at run time raises NoSuchFieldError; catching it leaves
        // that slot at 0 and the table still loads.
        try {
            switchMap[Asset.AssetType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Asset.AssetType.LIVE_CHANNEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType = switchMap;
    }
}
