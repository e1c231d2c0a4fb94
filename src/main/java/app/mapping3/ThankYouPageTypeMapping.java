/*
 * Builds, when the class initialises, a table from ThankYouPageType ordinals to case numbers:
 * SUPERPOWER_DEFAULT 1, SUPERPOWER_WARNING 2, SUPERPOWER_GRACE 3, SUPERPOWER_NO_GRACE 4, UNKNOWN
 * 5.
 */
package app.mapping3;

import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageTypeUi;
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType;

public abstract class ThankYouPageTypeMapping {
    /**
     * Read as table[type.ordinal()]; for example SUPERPOWER_GRACE yields 3, and an ordinal with no
     * entry here yields 0, not the number given to UNKNOWN.
     */
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$menu$service$ThankYouPageType;

    static {
        // values().length gives one slot for each constant present at run time.
        int[] domainMapping = new int[ThankYouPageType.values().length];
        // Each entry is guarded separately: a constant absent at run time throws NoSuchFieldError,
        // which is ignored, so that slot stays 0 and the others are still mapped.
        try {
            domainMapping[ThankYouPageType.SUPERPOWER_DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[ThankYouPageType.SUPERPOWER_WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[ThankYouPageType.SUPERPOWER_GRACE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[ThankYouPageType.SUPERPOWER_NO_GRACE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[ThankYouPageType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Set once, after the five writes, and final from then on.
        $SwitchMap$com$ixdezo$android$domain$model$menu$service$ThankYouPageType = domainMapping;
        int[] uiMapping = new int[ThankYouPageTypeUi.values().length];
        try {
            ThankYouPageTypeUi ui = ThankYouPageTypeUi.SUPERPOWER_DEFAULT;
            uiMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ThankYouPageTypeUi ui = ThankYouPageTypeUi.SUPERPOWER_DEFAULT;
            uiMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ThankYouPageTypeUi ui = ThankYouPageTypeUi.SUPERPOWER_DEFAULT;
            uiMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ThankYouPageTypeUi ui = ThankYouPageTypeUi.SUPERPOWER_DEFAULT;
            uiMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ThankYouPageTypeUi ui = ThankYouPageTypeUi.SUPERPOWER_DEFAULT;
            uiMapping[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
