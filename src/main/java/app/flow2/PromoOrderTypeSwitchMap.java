/*
 * Builds a lookup table from each PromoOrderType ordinal to a case number from 1 to 9, in the
 * order LIGHT_START, SUPER_POWER, SUPER_POWER_B2B, SUPER_POWER_STATE_2, SUPER_POWER_PLUS_BUNDLE,
 * PLUS, NASNAGA, KINO_ULTRA, NONE. The table is filled once when the class loads and is read by
 * indexing with a constant's ordinal().
 */
package app.flow2;

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType;

public abstract class PromoOrderTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType;

    // Constants missing from the enum at runtime are skipped.
    static {
        // Sized to the enum so every ordinal is a valid index; a constant not listed below reads
        // 0.
        int[] is = new int[PromoOrderType.values().length];
        try {
            is[PromoOrderType.LIGHT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.SUPER_POWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.SUPER_POWER_B2B.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.SUPER_POWER_STATE_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.SUPER_POWER_PLUS_BUNDLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.PLUS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.NASNAGA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.KINO_ULTRA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Published once all nine slots are set. For example, if PLUS has ordinal 5, index 5 reads
        // 6, independent of declaration order.
        $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType = is;
    }
}
