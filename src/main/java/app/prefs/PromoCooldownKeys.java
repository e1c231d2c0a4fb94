/*
 * Holds the single DataStore string key used to read and write the promo element cooldown
 * preference.
 */
package app.prefs;

import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PromoCooldownKeys {
  public static final androidx.datastore.preferences.core.Preferences.Key<String> promoCooldownKey = PreferencesKeys.stringKey("pref_key_promo_element_cooldown_map");
}
