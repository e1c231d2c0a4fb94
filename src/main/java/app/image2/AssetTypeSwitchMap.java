/*
 * Builds a table from Asset.AssetType ordinals to case numbers 1 through 7, from MOVIE at 1 to
 * NONE at 7, which AssetTypeMapper2.toAssetType reads. The array is sized by values().length, so
 * constants not listed here keep 0.
 */
package app.image2;

import com.ixdezo.android.domain.model.asset.Asset;

public abstract class AssetTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType;

    static {
        int[] switchMap = new int[Asset.AssetType.values().length];
        // Each write sits in its own try, so a constant absent at run time only leaves its slot at
        // 0.
        try {
            switchMap[Asset.AssetType.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Asset.AssetType.EPISODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Asset.AssetType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Asset.AssetType.LIVE_CHANNEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Asset.AssetType.TRAILER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Asset.AssetType.SPORT_EVENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Asset.AssetType.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The array is assigned to the public field only after every slot has been written.
        $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType = switchMap;
    }
}
