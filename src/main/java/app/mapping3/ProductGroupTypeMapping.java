/*
 * Builds, when the class initialises, a table that maps each ProductGroupType ordinal to a case
 * number: MY_PACKAGES 1, REGULAR 2, ADDITIONAL 3, SPECIAL_OFFER 4, LOYALTY 5. Any other ordinal
 * stays 0.
 */
package app.mapping3;

import com.selletix.presentation.tv.packages.api.model.field.ProductGroupTypeUi;
import com.ixdezo.android.domain.model.menu.service.ProductGroupType;

public abstract class ProductGroupTypeMapping {
    /**
     * Indexed by ordinal, with positions read from the enum at run time, so the numbers follow the
     * constants and not their order of declaration.
     */
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$menu$service$ProductGroupType;

    static {
        // Length comes from values(), which gives one slot per constant at run time.
        int[] domainMapping = new int[ProductGroupType.values().length];
        // A constant missing at run time throws NoSuchFieldError; the empty catch skips it, so the
        // other four still get their numbers.
        try {
            domainMapping[ProductGroupType.MY_PACKAGES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[ProductGroupType.REGULAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[ProductGroupType.ADDITIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[ProductGroupType.SPECIAL_OFFER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[ProductGroupType.LOYALTY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Assigned once the five entries are written; the field is final and is set only here.
        $SwitchMap$com$ixdezo$android$domain$model$menu$service$ProductGroupType = domainMapping;
        int[] uiMapping = new int[ProductGroupTypeUi.values().length];
        try {
            ProductGroupTypeUi ui = ProductGroupTypeUi.MY_PACKAGES;
            uiMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProductGroupTypeUi ui = ProductGroupTypeUi.MY_PACKAGES;
            uiMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProductGroupTypeUi ui = ProductGroupTypeUi.MY_PACKAGES;
            uiMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProductGroupTypeUi ui = ProductGroupTypeUi.MY_PACKAGES;
            uiMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ProductGroupTypeUi ui = ProductGroupTypeUi.MY_PACKAGES;
            uiMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
