/*
 * Builds a smaller table covering only four PromoOrderType constants: NASNAGA gets case 1,
 * SUPER_POWER 2, SUPER_POWER_PLUS_BUNDLE 3 and PLUS 4. It is filled once during class loading.
 */
package app.flow2;

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType;

public abstract class PromoOrderTypeSwitchMapAlt {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType;

    // Constants missing from the enum at runtime are skipped.
    static {
        // Every other constant, such as LIGHT_START or NONE, keeps 0 in its slot and matches no
        // numbered case.
        int[] is = new int[PromoOrderType.values().length];
        try {
            is[PromoOrderType.NASNAGA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.SUPER_POWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.SUPER_POWER_PLUS_BUNDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoOrderType.PLUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Published after the four assignments.
        $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType = is;
    }
}
