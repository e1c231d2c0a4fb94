/*
 * Writes the given flag under PlayerDebugDataStore's debug player view key in a
 * MutablePreferences.
 */
package com.ixdezo.tv.ui.settings.preferences.player

import androidx.datastore.preferences.core.MutablePreferences

private fun MutablePreferences.setPlayerDebugViewEnabled(enabled: Boolean) {
    this[PlayerDebugDataStore.DEBUG_PLAYER_VIEW_KEY] = enabled
}
