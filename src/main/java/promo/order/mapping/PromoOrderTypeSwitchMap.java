/*
 * Builds a lookup from each PromoOrderType ordinal to case numbers 1 through 7, in the order
 * LIGHT_START, SUPER_POWER, SUPER_POWER_B2B, PLUS, NASNAGA, KINO_ULTRA, SUPER_POWER_STATE_2; any
 * constant not listed keeps 0.
 */
package promo.order.mapping;

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType;

public abstract class PromoOrderTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType;

    static {
        // Sized from values(), so every ordinal present at run time is a valid index.
        int[] switchMap = new int[PromoOrderType.values().length];
        // Each assignment is guarded on its own, so one constant missing at run time only leaves
        // its slot at 0.
        try {
            switchMap[PromoOrderType.LIGHT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PromoOrderType.SUPER_POWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PromoOrderType.SUPER_POWER_B2B.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PromoOrderType.PLUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PromoOrderType.NASNAGA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PromoOrderType.KINO_ULTRA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PromoOrderType.SUPER_POWER_STATE_2.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType = switchMap;
    }
}
