package promo;

import com.selletix.network.mooncat.api.response.promo.PromoUiItemType;

public abstract class PromoUiItemMapping {
    /**
     * Switch indices keyed by PromoUiItemType ordinal.
     */
    public static final int[] $SwitchMap$com$oneplusone$network$mooncat$api$response$promo$PromoUiItemType;

    // Maps each promo UI item type to its switch index; types missing at runtime are skipped.
    static {
        // Sized to the enum's current constant count, so any type not listed below keeps index 0.
        int[] mapping = new int[PromoUiItemType.values().length];
        try {
            mapping[PromoUiItemType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PromoUiItemType.CATFISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PromoUiItemType.POPUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$oneplusone$network$mooncat$api$response$promo$PromoUiItemType = mapping;
    }
}
