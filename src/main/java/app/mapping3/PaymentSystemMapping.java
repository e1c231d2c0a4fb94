/*
 * Builds, when the class initialises, a table from PaymentSystem ordinals to case numbers 1 to 4,
 * in the order UPA, KS_PAYMENT_SYSTEM, SOCIAL, NONE.
 */
package app.mapping3;

import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi;
import com.ixdezo.android.domain.model.menu.service.PaymentSystem;

public abstract class PaymentSystemMapping {
    /**
     * Read by ordinal: the slot at PaymentSystem.SOCIAL.ordinal() holds 3, and an ordinal not
     * listed below holds 0.
     */
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$menu$service$PaymentSystem;

    static {
        int[] domainMapping = new int[PaymentSystem.values().length];
        // Each constant is looked up in its own try, so one absent at run time throws
        // NoSuchFieldError, is skipped and leaves its slot at 0.
        try {
            domainMapping[PaymentSystem.UPA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[PaymentSystem.KS_PAYMENT_SYSTEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[PaymentSystem.SOCIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[PaymentSystem.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Published only after all four writes, so readers see the finished table.
        $SwitchMap$com$ixdezo$android$domain$model$menu$service$PaymentSystem = domainMapping;
        int[] uiMapping = new int[PaymentSystemUi.values().length];
        try {
            PaymentSystemUi ui = PaymentSystemUi.UPA;
            uiMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentSystemUi ui = PaymentSystemUi.UPA;
            uiMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentSystemUi ui = PaymentSystemUi.UPA;
            uiMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentSystemUi ui = PaymentSystemUi.UPA;
            uiMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
