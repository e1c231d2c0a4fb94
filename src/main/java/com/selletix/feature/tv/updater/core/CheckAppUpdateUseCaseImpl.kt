/*
 * Decides whether the app needs an update: it reads the updater status and current version name,
 * logs each step, and returns a required result, an optional result, or NoResult. Any status other
 * than UpdateRequiredState gives NoResult.
 */
package com.selletix.feature.tv.updater.core

import updatecheck.NoResult
import app.update.NoUpdateState
import app.update.UpdateResult as UpdateCheckResult
import app.update.UpdateOptionalResult
import updatecheck.UpdateRequiredResult
import app.update.UpdateRequiredState
import versioning.isUpdateAvailable as isVersionBelow

private suspend fun AppUpdateChecker.checkUpdate(): UpdateCheckResult {
    val status = appUpdater.getUpdaterStatus()
    val currentVersionName = configRepository.currentVersion()
    statusStore.logStep(currentVersionName, "v")
    return when (status) {
        is UpdateRequiredState -> {
            // The update is forced only when minSupported is present and the version comparison
            // returns true. A null minSupported makes the let return null, and null == true is
            // false.
            val isForced = status.minSupported?.let { minVersion ->
                statusStore.logStep(minVersion, "ms")
                isVersionBelow(currentVersion = currentVersionName, remoteVersion = minVersion)
                    .also { statusStore.logStep(it, "cmpF") }
            } == true

            if (isForced) {
                UpdateRequiredResult(state = status)
            } else if (shouldShowSoftUpdate(status, currentVersionName)) {
                UpdateOptionalResult(updaterStatus = status)
            } else {
                NoResult
            }
        }
        else -> NoResult
    }
}
