/*
 * Builds, when the class initialises, a table from VideoQuality ordinals to case numbers: SD 1, HD
 * 2, FULL_HD 3.
 */
package app.mapping3;

import com.selletix.presentation.tv.packages.api.model.field.VideoQualityUi;
import com.ixdezo.android.domain.model.menu.service.VideoQuality;

public abstract class VideoQualityMapping {
    /**
     * Indexed by ordinal; the slot at FULL_HD.ordinal() reads 3, and unlisted ordinals read 0.
     */
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$menu$service$VideoQuality;

    static {
        int[] domainMapping = new int[VideoQuality.values().length];
        // Each constant has its own try block: one missing at run time throws NoSuchFieldError,
        // which is skipped, so the others stay mapped.
        try {
            domainMapping[VideoQuality.SD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[VideoQuality.HD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            domainMapping[VideoQuality.FULL_HD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Fixed once the three writes are done.
        $SwitchMap$com$ixdezo$android$domain$model$menu$service$VideoQuality = domainMapping;
        int[] uiMapping = new int[VideoQualityUi.values().length];
        try {
            VideoQualityUi ui = VideoQualityUi.SD;
            uiMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VideoQualityUi ui = VideoQualityUi.SD;
            uiMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            VideoQualityUi ui = VideoQualityUi.SD;
            uiMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
