/*
 * Bundles a SharedPreferences instance with an optional, nullable set of keys.
 */
package prefs

import android.content.SharedPreferences

class PrefsWrapper<Key: Any>(
    @JvmField val prefs: SharedPreferences,
    val keys: Set<Key>?
)
