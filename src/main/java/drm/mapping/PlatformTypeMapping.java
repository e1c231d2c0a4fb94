/*
 * Builds a table once, at class load, that maps PlatformType ordinals to small case numbers,
 * MOBILE to 1 and TV to 2, so a switch can branch on the table value.
 */
package drm.mapping;

import com.ixdezo.android.domain.model.PlatformType;

import tv.oneplusone.feature.drm.core.DrmErrorBucket;

public abstract class PlatformTypeMapping {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$PlatformType;

    // Ordinal lookup tables for enum switches.
    static {
        int[] platformTypes = new int[PlatformType.values().length];
        // Each entry is wrapped in a NoSuchFieldError catch, so a constant missing at runtime
        // leaves its slot at 0 instead of failing class initialisation.
        try {
            platformTypes[PlatformType.MOBILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            platformTypes[PlatformType.TV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$PlatformType = platformTypes;
        int[] drmBuckets = new int[DrmErrorBucket.values().length];
        try {
            drmBuckets[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DrmErrorBucket bucket = DrmErrorBucket.EXTERNAL_DISPLAY;
            drmBuckets[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DrmErrorBucket bucket = DrmErrorBucket.CANNOT_START_PLAYBACK;
            drmBuckets[1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
