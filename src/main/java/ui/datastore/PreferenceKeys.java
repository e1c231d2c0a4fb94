/*
 * Declares, by name, the string and boolean DataStore keys used to read and write app preferences.
 */
package ui.datastore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PreferenceKeys {
    /**
     * Settings such as start page and animation are stored as strings, not booleans.
     */
    public static final Preferences.Key<String> START_PAGE = PreferencesKeys.stringKey("start_page");
    public static final Preferences.Key<String> AUTO_PLAY_TRAILER = PreferencesKeys.stringKey("auto_play_trailer");
    public static final Preferences.Key<String> ANIMATION_ENABLED = PreferencesKeys.stringKey("animation_enabled");
    /**
     * The two boolean keys are assigned in the static block below, after the string keys above are
     * built.
     */
    public static final Preferences.Key<Boolean> TEST_PAYMENTS_ENABLED;
    public static final Preferences.Key<Boolean> ADS_UPSELL_MOCK_ENABLED;

    static {
        PreferencesKeys.stringKey("age_21_verified");
        TEST_PAYMENTS_ENABLED = PreferencesKeys.booleanKey("test_payments_enabled");
        ADS_UPSELL_MOCK_ENABLED = PreferencesKeys.booleanKey("ads_upsell_mock_enabled");
    }
}
