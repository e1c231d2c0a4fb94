/*
 * Builds, once at class load, an int table that maps each TariffType ordinal to a small case
 * number: LONG_TERM 1, PRODUCT_DISCOUNT 2, TRIAL 3, TRY_AND_BUY 4.
 */
package tariff.ui;

import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.GetTariffItemsUseCase$HeaderType;
import com.ixdezo.android.domain.model.menu.service.TariffType;

/**
 * Ordinal lookup tables for switches over TariffType and the tariff header type.
 */
public abstract class TariffTypeOrdinalMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$menu$service$TariffType;

    static {
        // One slot per enum constant; slots not set below keep the default 0.
        int[] tariffTypes = new int[TariffType.values().length];
        // Each store has its own try so a constant absent at run time raises NoSuchFieldError for
        // that slot only, leaving it 0 while the rest are filled.
        try {
            tariffTypes[TariffType.LONG_TERM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tariffTypes[TariffType.PRODUCT_DISCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tariffTypes[TariffType.TRIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tariffTypes[TariffType.TRY_AND_BUY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$menu$service$TariffType = tariffTypes;
        int[] headerTypes = new int[GetTariffItemsUseCase$HeaderType.values().length];
        try {
            headerTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GetTariffItemsUseCase$HeaderType type = GetTariffItemsUseCase$HeaderType.SPECIAL_OFFERS;
            headerTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
