/*
 * Writes the given flag under PlayerDebugDataStore's mocked DRM license key in a
 * MutablePreferences.
 */
package com.ixdezo.tv.ui.settings.preferences.player

import androidx.datastore.preferences.core.MutablePreferences

private fun MutablePreferences.setMockedDrmLicenseMessageEnabled(enabled: Boolean) {
    this[PlayerDebugDataStore.MOCKED_DRM_LICENSE_KEY] = enabled
}
