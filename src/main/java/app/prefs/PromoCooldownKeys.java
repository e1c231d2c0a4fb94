package app.prefs;

import app.socket.g_2;

public abstract class PromoCooldownKeys {
  /**
   * Preference key built once from a fixed name when the class loads.
   */
  public static final androidx.datastore.preferences.core.Preferences.Key<String> promoCooldownKey = g_2.E("pref_key_promo_element_cooldown_map");
}
