/*
 * Writes the given flag under PlayerDebugDataStore's log player events key in a
 * MutablePreferences.
 */
package com.ixdezo.tv.ui.settings.preferences.player

import androidx.datastore.preferences.core.MutablePreferences

private fun MutablePreferences.setPlayerLogPlayerEvents(enabled: Boolean) {
    this[PlayerDebugDataStore.LOG_PLAYER_EVENTS_KEY] = enabled
}
