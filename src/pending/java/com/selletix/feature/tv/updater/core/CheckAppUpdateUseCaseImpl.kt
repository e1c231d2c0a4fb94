package com.selletix.feature.tv.updater.core

import ql.NoResult
import app.update.NoUpdateState
import ql.UpdateCheckResult
import app.update.UpdateOptionalResult
import ql.UpdateRequiredResult
import app.update.UpdateRequiredState
import rl.isVersionBelow

private suspend fun AppUpdateChecker.checkUpdate(): UpdateCheckResult {
    val status = appUpdater.getUpdaterStatus()
    val currentVersionName = configRepository.currentVersion()
    updateDiagnostics.record(currentVersionName, "v")
    return when (status) {
        is UpdateRequiredState -> {
            // A null minVersion, or a failed comparison, counts as not forced; only an explicit
            // true from isVersionBelow forces the update.
            val isForced = status.minVersion?.let { minVersion ->
                updateDiagnostics.record(minVersion, "ms")
                isVersionBelow(currentVersion = currentVersionName, minVersion = minVersion)
                    .also { updateDiagnostics.record(it, "cmpF") }
            } == true

            // Forced wins over soft: when both could apply, the required result is returned and
            // shouldShowSoftUpdate is never asked.
            if (isForced) {
                UpdateRequiredResult(state = status)
            } else if (shouldShowSoftUpdate(status, currentVersionName)) {
                UpdateOptionalResult(state = status)
            } else {
                NoResult
            }
        }
        // No update state always yields NoResult, after the current version has already been
        // recorded.
        NoUpdateState -> NoResult
    }
}
