package ui.datastore;

import app.socket.DimensionBase;
import preferences.PreferenceKey;

public abstract class PreferenceKeys {
    public static final PreferenceKey START_PAGE = DimensionBase.toPropertyKey("start_page");
    public static final PreferenceKey AUTO_PLAY_TRAILER = DimensionBase.toPropertyKey("auto_play_trailer");
    public static final PreferenceKey ANIMATION_ENABLED = DimensionBase.toPropertyKey("animation_enabled");
    /**
     * Built with toNameKey, unlike the three keys above. Both values are assigned in the static
     * block below.
     */
    public static final PreferenceKey TEST_PAYMENTS_ENABLED;
    public static final PreferenceKey ADS_UPSELL_MOCK_ENABLED;

    static {
        DimensionBase.toPropertyKey("age_21_verified");
        TEST_PAYMENTS_ENABLED = DimensionBase.toNameKey("test_payments_enabled");
        ADS_UPSELL_MOCK_ENABLED = DimensionBase.toNameKey("ads_upsell_mock_enabled");
    }
}
