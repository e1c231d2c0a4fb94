/*
 * Decides whether to offer an optional update. It fetches the updater status, and when that status
 * is a required state with a newer recommended version, it counts launches per version in
 * DataStore and shows the offer every frequency-th launch.
 */
package com.selletix.feature.tv.updater.core

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.update.UpdateOptionalResult
import app.update.UpdateRequiredState
import app.update.UpdateResult
import updatecheck.NoResult
import updaterdata.ConfigRepository
import updatelog.UpdateFlowLogger as StatusStore
import versioning.isUpdateAvailable

class AppUpdateChecker(
    internal val appUpdater: AppUpdater,
    private val counter: SoftUpdateCounter,
    internal val configRepository: ConfigRepository,
    internal val statusStore: StatusStore,
    private val scope: CoroutineDispatcher
) {
    suspend fun checkUpdate(): UpdateResult = withContext(scope) {
        val status = appUpdater.getUpdaterStatus()
        if (status is UpdateRequiredState && shouldShowSoftUpdate(status, configRepository.currentVersion())) UpdateOptionalResult(status) else NoResult
    }

    internal suspend fun shouldShowSoftUpdate(
        info: UpdateRequiredState,
        currentVersion: String
    ): Boolean {
        val remoteVersion = info.minRecommended ?: return false
        statusStore.logStep(remoteVersion, "mr")
        val isNew = isUpdateAvailable(currentVersion, remoteVersion)
        statusStore.logStep(isNew, "cmpS")
        if (!isNew) return false
        val key = "soft_update_$remoteVersion"
        // The stored key becomes soft_update_launch_counter_soft_update_<version>, the same key
        // getLaunchCounter builds from key, so each recommended version keeps its own count.
        counter.dataStore.edit { prefs ->
            val counterKey = intPreferencesKey("soft_update_launch_counter_$key")
            prefs[counterKey] = (prefs[counterKey] ?: 0) + 1
        }
        val count = counter.getLaunchCounter(key)
        val frequency = info.updateShowFrequency
        statusStore.logStep(count, "lc")
        statusStore.logStep(frequency, "f")
        // With frequency 3, counts 1, 4 and 7 give remainder 0 and show the offer, while 2 and 3
        // do not; a frequency of zero makes the modulo throw.
        return (count - 1) % frequency == 0
    }
}
