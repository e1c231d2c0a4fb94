/*
 * Builds, once at class load, an array indexed by PromoOrderType ordinal that holds the case
 * numbers 1 to 8 which switch statements over that enum jump on; any ordinal not listed keeps 0.
 */
package app.banner.promo;

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType;

/**
 * Switch case indices for each PromoOrderType.
 */
public abstract class PromoOrderTypeMapping {

    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType;

    static {
        // The array is sized from values() at run time, so every ordinal of the loaded enum fits.
        int[] is = new int[PromoOrderType.values().length];
        // Each assignment is guarded on its own: if a named constant is absent from the loaded
        // enum, NoSuchFieldError is swallowed, its slot stays 0, and the remaining assignments
        // still run.
        try {
            is[PromoOrderType.LIGHT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.SUPER_POWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.PLUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.NASNAGA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.KINO_ULTRA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.SUPER_POWER_PLUS_BUNDLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.SUPER_POWER_STATE_2.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.SUPER_POWER_B2B.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType = is;
    }
}
