/*
 * Builds, once in the static initializer, two int arrays indexed by enum ordinal that turn enum
 * constants into the case numbers 1 to 5 used by switch statements. Slots never assigned stay 0,
 * which matches no case. Each store has its own try block, so a constant missing at run time
 * (NoSuchFieldError) leaves only that slot at 0 and keeps the rest of the table.
 */
package app.analytics.switchmap;

import com.ixdezo.android.domain.model.asset.PlayOptions;

import tv.oneplusone.core.model.purchase.ProductType;

// Ordinal lookup tables used by switch statements
public abstract class PlayOptionsSwitchMaps {
    public static final int[] $SwitchMap$tv$oneplusone$core$model$purchase$ProductType;
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$asset$PlayOptions;

    static {
        // Sized by the current number of ProductType constants; the blocks below write fixed
        // indexes 0 to 4 with the values 1 to 5.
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
        int[] is1 = new int[PlayOptions.values().length];
        try {
            // Example: TRAILER maps to 2, so a switch on a TRAILER value takes its second case.
            is1[PlayOptions.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PlayOptions.TRAILER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PlayOptions.CHANNEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PlayOptions.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PlayOptions.NOTHING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$asset$PlayOptions = is1;
    }
}
