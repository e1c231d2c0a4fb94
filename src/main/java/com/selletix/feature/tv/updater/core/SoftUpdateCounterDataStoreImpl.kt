/*
 * Adds one to a per-suffix launch counter stored in DataStore preferences.
 */
package com.selletix.feature.tv.updater.core

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

private fun MutablePreferences.incrementLaunchCounter(counterSuffix: String) {
    val key = intPreferencesKey("soft_update_launch_counter_$counterSuffix")
    // A missing key counts as 0, so the first increment stores 1.
    val currentValue = this[key] ?: 0
    this[key] = currentValue + 1
}
