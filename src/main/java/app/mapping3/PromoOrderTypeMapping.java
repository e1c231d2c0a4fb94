/*
 * Builds, when the class initialises, a table from PromoOrderType ordinals to case numbers 1 to 9,
 * in the listed order: LIGHT_START, SUPER_POWER, SUPER_POWER_PLUS_BUNDLE, PLUS, SUPER_POWER_B2B,
 * SUPER_POWER_STATE_2, NASNAGA, KINO_ULTRA, NONE. A branch on the promo order type can then index
 * the table by ordinal and work with a plain int.
 */
package app.mapping3;

import com.selletix.presentation.tv.packages.api.model.field.PromoOrderTypeUi;
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType;

public abstract class PromoOrderTypeMapping {
    /**
     * Lookup is table[type.ordinal()]; for example PLUS gives 4 and NONE gives 9, while an ordinal
     * with no entry gives 0.
     */
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType;

    static {
        // Sized by the count from values() at run time, so every ordinal is a valid index even if
        // the enum holds more constants than are listed here.
        int[] domainMapping = new int[PromoOrderType.values().length];
        // Each write sits in its own try: referring to a constant absent from the enum at run time
        // throws NoSuchFieldError, which is swallowed, so only this entry stays 0 and class
        // initialisation still completes.
        try {
            domainMapping[PromoOrderType.LIGHT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[PromoOrderType.SUPER_POWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[PromoOrderType.SUPER_POWER_PLUS_BUNDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[PromoOrderType.PLUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[PromoOrderType.SUPER_POWER_B2B.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[PromoOrderType.SUPER_POWER_STATE_2.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[PromoOrderType.NASNAGA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[PromoOrderType.KINO_ULTRA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[PromoOrderType.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Published after all nine writes; as a static final field, it is fixed from here on.
        $SwitchMap$com$ixdezo$android$domain$model$banner$promoBanner$PromoOrderType = domainMapping;
        int[] uiMapping = new int[PromoOrderTypeUi.values().length];
        try {
            uiMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PromoOrderTypeUi ui = PromoOrderTypeUi.LIGHT_START;
            uiMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PromoOrderTypeUi ui = PromoOrderTypeUi.LIGHT_START;
            uiMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PromoOrderTypeUi ui = PromoOrderTypeUi.LIGHT_START;
            uiMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PromoOrderTypeUi ui = PromoOrderTypeUi.LIGHT_START;
            uiMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            PromoOrderTypeUi ui = PromoOrderTypeUi.LIGHT_START;
            uiMapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            PromoOrderTypeUi ui = PromoOrderTypeUi.LIGHT_START;
            uiMapping[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            PromoOrderTypeUi ui = PromoOrderTypeUi.LIGHT_START;
            uiMapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            PromoOrderTypeUi ui = PromoOrderTypeUi.LIGHT_START;
            uiMapping[8] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
