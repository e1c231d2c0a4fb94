/*
 * Builds three ordinal-indexed lookup tables in the static initializer, for ProductType,
 * AssetPreview.PurchaseState and Asset.AssetType, each turning a constant into a switch case
 * number. Each store is wrapped so that a constant absent at run time throws NoSuchFieldError into
 * an empty catch and leaves its slot at 0, the no-match value.
 */
package app.analytics.switchmap;

import com.ixdezo.android.domain.model.asset.Asset;
import com.ixdezo.android.domain.model.content.preview.AssetPreview;

import tv.oneplusone.core.model.purchase.ProductType;

// Ordinal lookup tables used by switch statements
public abstract class PurchaseSwitchMaps {
    public static final int[] $SwitchMap$tv$oneplusone$core$model$purchase$ProductType;
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$content$preview$AssetPreview$PurchaseState;
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType;

    static {
        // Filled the same way as the ProductType table in PlayOptionsSwitchMaps: fixed indexes 0
        // to 4 receive 1 to 5.
        int[] is = new int[ProductType.values().length];
        try {
            ProductType type = ProductType.SVOD;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProductType type = ProductType.SVOD;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProductType type = ProductType.SVOD;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProductType type = ProductType.SVOD;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ProductType type = ProductType.SVOD;
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$tv$oneplusone$core$model$purchase$ProductType = is;
        int[] is1 = new int[AssetPreview.PurchaseState.values().length];
        try {
            // Only AVAILABLE is mapped, to 1; every other purchase state keeps 0 and falls to the
            // switch's default.
            is1[AssetPreview.PurchaseState.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$content$preview$AssetPreview$PurchaseState = is1;
        int[] is2 = new int[Asset.AssetType.values().length];
        try {
            // Likewise only MOVIE maps to 1, and all other asset types stay 0.
            is2[Asset.AssetType.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$asset$Asset$AssetType = is2;
    }
}
