/*
 * Builds, once at class load, a lookup from a PromoOrderType ordinal to a fixed switch case
 * number, so switch code can branch on enum constants by array index.
 */
package promo.order;

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType;

/**
 * Maps {@link PromoOrderType} ordinals to switch case indices.
 */
public abstract class PromoOrderSwitchMap {
    /**
     * Indexed by ordinal; the nine listed constants get 1 to 9, and any other ordinal keeps 0.
     */
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType;

    static {
        // Sized from values() so every ordinal present at runtime has a slot.
        int[] ordinals = new int[PromoOrderType.values().length];
        // Each store is guarded on its own: if a constant is missing from the enum at runtime,
        // NoSuchFieldError skips just that entry and the rest still fill in.
        try {
            ordinals[PromoOrderType.LIGHT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PromoOrderType.SUPER_POWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PromoOrderType.PLUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PromoOrderType.SUPER_POWER_STATE_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PromoOrderType.SUPER_POWER_B2B.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PromoOrderType.SUPER_POWER_PLUS_BUNDLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PromoOrderType.NASNAGA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PromoOrderType.KINO_ULTRA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PromoOrderType.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType = ordinals;
    }
}
