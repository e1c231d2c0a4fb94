/*
 * Runs the app update check at most once and keeps its outcome in appUpdateState, which
 * MainActivity watches. The state starts as UpdateNotChecked. It becomes the mapped required or
 * optional update UI, or UpdateHidden when there is no result or the user dismisses it.
 */
package com.ixdezo.tv.ui.main

import updatelog.UpdateFlowLogger
import com.selletix.feature.tv.updater.core.AppUpdateChecker
import com.selletix.presentation.tv.core.api.base.viewmodel.BaseViewModel
import com.selletix.presentation.tv.updater.api.model.AppUpdaterUi.RequiredUpdateUi
import java.util.concurrent.CancellationException
import app.logging.Logger2 as Logger
import mainstate.CheckAppUpdate
import mainstate.DismissUpdate
import mainstate.MainActivityEvent
import app.ui.mainstate.MainActivityUiState
import session.AppSessionManager
import updatecheck.NoResult
import app.update.UpdateOptionalResult
import updatecheck.UpdateRequiredResult
import updater.UpdateHidden
import updater.UpdateNotChecked
import app.update.ui.UpdateUiMapper

class MainActivityViewModel(
    private val updateChecker: AppUpdateChecker,
    private val updateMapper: UpdateUiMapper,
    private val updateFlowLogger: UpdateFlowLogger,
    private val appSessionManager: AppSessionManager,
) : BaseViewModel<MainActivityUiState, MainActivityEvent>(0) {

    override fun createInitialState(): MainActivityUiState = MainActivityUiState(
        appUpdateState = UpdateNotChecked,
    )

    override suspend fun handleEvent(event: MainActivityEvent) {
        when (event) {
            CheckAppUpdate -> {
                checkForAppUpdate()
            }

            DismissUpdate -> setState {
                copy(appUpdateState = UpdateHidden)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun checkForAppUpdate() {
        // Both guards must pass. The session flag is set before the suspending check, so a
        // CheckAppUpdate that arrives while it runs returns here. If the check throws, the flag
        // stays true and the state stays UpdateNotChecked, so no retry happens.
        if (uiState.value.appUpdateState !is UpdateNotChecked) return
        if (appSessionManager.alreadyPerformedFlow) return
        appSessionManager.alreadyPerformedFlow = true

        try {
            val result = updateChecker.checkUpdate()
            when (result) {
                is UpdateRequiredResult, is UpdateOptionalResult -> {
                    val uiState = updateMapper.toUiState(result)
                    // The logged required/optional flag comes from the mapped UI type, not from
                    // the checker result.
                    val isRequired = uiState is RequiredUpdateUi
                    updateFlowLogger.logUpdateResult(
                        isRequired,
                        "ur"
                    )
                    setState { copy(appUpdateState = uiState) }
                }

                is NoResult -> {
                    setState {
                        copy(appUpdateState = UpdateHidden)
                    }
                }
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so that the broader Throwable catch below does not log it
            // as a failure and swallow it.
            throw cancellation
        } catch (t: Throwable) {
            Logger.error("Update check failed: $t")
        }
    }
}
