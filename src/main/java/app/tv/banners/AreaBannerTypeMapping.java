/*
 * Builds a fixed table of int codes, sized to the number of AreaBannerType values. Ten positions
 * get the codes 1 through 10 in a set order, and any slot left unwritten stays 0.
 */
package app.tv.banners;

import tv.oneplusone.feature.banners.data.type.AreaBannerType;

public abstract class AreaBannerTypeMapping {
    public static final int[] $SwitchMap$tv$oneplusone$feature$banners$data$type$AreaBannerType;

    static {
        int[] is = new int[AreaBannerType.values().length];
        // Each write has its own try that catches NoSuchFieldError from reading the enum constant,
        // so one such failure leaves only that slot at 0; for example, slot 6 gets code 1 and slot
        // 0 gets code 2.
        try {
            AreaBannerType type = AreaBannerType.LIGHT_START;
            is[6] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AreaBannerType type = AreaBannerType.LIGHT_START;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AreaBannerType type = AreaBannerType.LIGHT_START;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AreaBannerType type = AreaBannerType.LIGHT_START;
            is[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AreaBannerType type = AreaBannerType.LIGHT_START;
            is[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            AreaBannerType type = AreaBannerType.LIGHT_START;
            is[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            AreaBannerType type = AreaBannerType.LIGHT_START;
            is[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            AreaBannerType type = AreaBannerType.LIGHT_START;
            is[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            AreaBannerType type = AreaBannerType.LIGHT_START;
            is[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            AreaBannerType type = AreaBannerType.LIGHT_START;
            is[7] = 10;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every write has been attempted.
        $SwitchMap$tv$oneplusone$feature$banners$data$type$AreaBannerType = is;
    }
}
