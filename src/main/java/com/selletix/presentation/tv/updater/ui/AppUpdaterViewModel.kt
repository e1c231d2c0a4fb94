/*
 * Runs the app-update popup screen as an MVI view model: incoming UpdaterEvent intents change a
 * ScreenState held in stateFlow, and one-off actions such as opening the store, installing an APK
 * or exiting go out through sendAction. An update model sets the link action and critical flag,
 * and the rest of the flow reads both. Primary-button clicks first report analytics for the
 * current state and then act on that state's action. The APK pipeline runs in one cancellable
 * coroutine: size check, storage check, loading state, download, install. Each failure becomes an
 * error popup built by updatePopupState, which also cancels that coroutine.
 */
package com.selletix.presentation.tv.updater.ui

import androidx.lifecycle.viewModelScope
import com.kyivstar.tv.nonmarket.R
import com.selletix.feature.tv.updater.core.ApkDownloader
import com.selletix.feature.tv.updater.core.AppUpdater
import com.selletix.presentation.tv.core.api.base.viewmodel.MviViewModel as BaseViewModel
import com.selletix.presentation.tv.updater.api.model.AppUpdaterPrimaryUiAction
import com.selletix.presentation.tv.updater.api.model.SettingsType
import com.selletix.presentation.tv.updater.ui.analytics.UpdatePopupButton
import com.selletix.presentation.tv.updater.ui.analytics.UpdatePopupName
import com.selletix.presentation.tv.updater.ui.analytics.UpdateType
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import popupnames.PopupNameMapper
import update.analytics.UpdatePopupAnalytics
import tracing.MultiHandler
import updatecontract.CancelPopupAction
import app.updater.screen.ContinueApp as ContinueAppAction
import updatecontract.DismissPopupAction
import app.updater.screen.DownloadCancelledError as DownloadCancelledErrorState
import app.updater.screen.ErrorState
import app.updater.screen.ExitApp as ExitAppAction
import app.updater.screen.IdleProcess as IdleState
import app.updater.screen.InstallApk as InstallApkAction
import app.updater.screen.InstallationError as InstallationErrorState
import app.updater.screen.Loading as LoadingState2
import app.updater.screen.NetworkError as NetworkErrorState
import app.updater.screen.NoPermissionError as NoPermissionErrorState
import app.updater.screen.NotEnoughSpaceError as NotEnoughSpaceErrorState
import app.updater.screen.OnApkDownloadRequested as OnApkDownloadRequestedAction
import updatecontract.OnDownloadCancelledAction
import updatecontract.OnLinkActionClickedAction
import updatecontract.OnPopupShownAction
import updatecontract.OnPrimaryButtonClickedAction
import app.updater.screen.OnUpdateModelReceived as OnUpdateModelReceivedAction
import updatecontract.OpenPermissionSettingsAction
import app.updater.screen.OpenPlayMarket as OpenPlayMarketAction
import updatecontract.OpenStorageSettingsAction
import updatecontract.PermissionDeniedAction
import updatecontract.RetryUpdateAction
import app.updater.screen.UpdaterState as ScreenState
import app.updater.screen.StartApkDownload as StartApkDownloadAction
import app.updater.screen.Success as SuccessState
import app.updater.screen.UpdaterEvent
import app.updater.screen.UpdaterAction as UpdaterViewAction
import updatelog.UpdateFlowLogger as ContentAreaClickHandler
import updatepopup.CancelSpec
import updatepopup.DownloadErrorSpec
import updatepopup.InstallSpec
import updatepopup.PermissionSpec
import updatepopup.PopupSpec
import updatepopup.StorageSpec
import app.updater.model.ScreenData

/**
 * Takes two ApkDownloader instances: downloader supplies the APK size and storageChecker judges
 * free space. apkFetcher downloads the file and downloadWorker clears cached files after a failed
 * download.
 */
internal class AppUpdaterViewModel(
    private val downloader: ApkDownloader,
    private val apkFetcher: AppUpdater,
    private val storageChecker: ApkDownloader,
    private val downloadWorker: MultiHandler,
    private val analytics: UpdatePopupAnalytics,
    private val updateFlowLogger: ContentAreaClickHandler,
) : BaseViewModel<UpdaterEvent, ScreenState, UpdaterViewAction>(0) {

    /**
     * The single running download pipeline. A new download request cancels the previous one, and
     * popups and onCleared cancel it and clear it to null.
     */
    private var downloadJob: Job? = null
    /**
     * Link from the last update model. Later download starts take their URL from here, not from
     * the state, so nothing starts before a model arrives.
     */
    private var linkAction: AppUpdaterPrimaryUiAction.LinkAction? = null
    /**
     * True for a forced update. It blocks dismissing popups, turns a dismiss into ExitApp and
     * makes analytics report CRITICAL.
     */
    private var critical = false

    override val initialState: ScreenState
        get() = IdleState.INSTANCE

    /**
     * Stops any download still running when the view model is cleared, so it can no longer post
     * states or actions.
     */
    override fun onCleared() {
        downloadJob?.cancel()
        downloadJob = null
    }

    override suspend fun handleIntent(intent: UpdaterEvent) {
        when (intent) {
            OnPopupShownAction -> {
                // Logs a step and then reports every logged step as one extras string, for example
                // {a=1, b=2} gives "a=1|b=2". The steps are cleared afterwards, so the next popup
                // reports only new steps.
                updateFlowLogger.logStep("e", "e")
                val pol = updateFlowLogger.steps
                analytics.trackPopupShown(
                    popupName = UpdatePopupName.UPDATE,
                    updateType = getUpdateType(),
                    extras = pol.entries.joinToString("|") { (k, v) -> "$k=$v" },
                )
                pol.clear()
            }

            is OnUpdateModelReceivedAction -> {
                // These fields are stored before the screen data is built, because allowCancel and
                // later analytics calls depend on them.
                linkAction = intent.model.action
                critical = intent.model.isForce

                // The model's subtitle goes to textRes and its description to textRemoval. A
                // forced update shows no cancel option.
                val screenData = ScreenData(
                    titleRes = intent.model.titleResId,
                    textRes = intent.model.subtitleResId,
                    textExtra = null,
                    textRemoval = intent.model.descriptionResId,
                    primaryButtonRes = R.string.update_button_update,
                    allowCancel = !critical,
                    action = linkAction,
                )

                stateFlow.update { SuccessState(screenData) }
            }

            OnPrimaryButtonClickedAction -> {
                // Analytics runs first, against the state as it was when the click happened, and
                // the click is handled after it.
                when (val state = uiState.value) {
                    is SuccessState -> analytics.trackButtonClick(
                        popupName = UpdatePopupName.UPDATE,
                        buttonName = UpdatePopupButton.UPDATE,
                        updateType = getUpdateType(),
                    )

                    is ErrorState -> {
                        // This when has no else, so each ErrorState subtype needs its own
                        // popup-name and button pair here.
                        val (popupName, button) = when (state) {
                            is NoPermissionErrorState -> UpdatePopupName.PERMISSION to UpdatePopupButton.OPEN_SETTINGS
                            is NotEnoughSpaceErrorState -> UpdatePopupName.NOT_ENOUGH_SPACE to UpdatePopupButton.STORAGE_SETTINGS
                            is NetworkErrorState -> UpdatePopupName.DOWNLOAD_ERROR to UpdatePopupButton.TRY_AGAIN
                            is InstallationErrorState -> UpdatePopupName.INSTALL_ERROR to UpdatePopupButton.TRY_AGAIN
                            is DownloadCancelledErrorState -> UpdatePopupName.CANCELLATION to UpdatePopupButton.CONTINUE_DOWNLOAD
                        }
                        analytics.trackButtonClick(popupName, button, getUpdateType())
                    }

                    else -> {}
                }

                // Handles the click through the current state's action. A SuccessState with an APK
                // link asks the screen to retry the update, and a store link opens the store URL.
                when (val state = uiState.value) {
                    is SuccessState -> when (val action = state.screenData.action) {
                        is AppUpdaterPrimaryUiAction.LinkAction.PlayMarketAction -> sendAction(
                            OpenPlayMarketAction(action.url)
                        )

                        is AppUpdaterPrimaryUiAction.LinkAction.ApkLinkAction -> sendAction(RetryUpdateAction)

                        else -> {}
                    }

                    is ErrorState -> when (val action = state.screenData?.action) {
                        is AppUpdaterPrimaryUiAction.OpenSettingsAction -> when (action.settingsType) {
                            SettingsType.PERMISSION -> sendAction(OpenPermissionSettingsAction)
                            SettingsType.STORAGE -> sendAction(OpenStorageSettingsAction)
                        }

                        is AppUpdaterPrimaryUiAction.LinkAction.ApkLinkAction -> {
                            // A cancelled download with an APK link sends RetryUpdateAction. Any
                            // other error with an APK link restarts the download from linkAction's
                            // URL, and nothing happens while linkAction is null.
                            if (state is DownloadCancelledErrorState) {
                                linkAction?.let {
                                    sendAction(RetryUpdateAction)
                                }
                            } else {
                                linkAction?.let {
                                    sendAction(StartApkDownloadAction(it.url))
                                }
                            }
                        }

                        is AppUpdaterPrimaryUiAction.LinkAction.PlayMarketAction -> sendAction(
                            OpenPlayMarketAction(action.url)
                        )

                        // Reached when the error state has no screen data or no action, and the
                        // click then does nothing.
                        null -> {}
                    }

                    else -> {}
                }
            }

            // Shows the cancellation popup. updatePopupState also cancels any running download,
            // and this popup never offers a cancel option of its own.
            CancelPopupAction -> {
                updatePopupState(CancelSpec)
                analytics.trackPopupShown(
                    popupName = UpdatePopupName.CANCELLATION,
                    updateType = getUpdateType(),
                    extras = null,
                )
            }

            is DismissPopupAction -> {
                // A dismiss always sends one navigation action: a forced update exits the app and
                // a recommended one continues into it.
                sendAction(
                    if (critical) {
                        ExitAppAction
                    } else {
                        ContinueAppAction
                    }
                )

                if (intent.isCancellable) {
                    // The dismissed popup is always reported as the cancellation popup.
                    val popupSpec: PopupSpec = CancelSpec
                    // With the spec fixed to CancelSpec, this resolves to CANCEL_UPDATE, so the
                    // click is reported under the name the mapper gives CancelSpec.
                    val button = when (popupSpec) {
                        InstallSpec -> UpdatePopupButton.EXIT
                        CancelSpec -> UpdatePopupButton.CANCEL_UPDATE
                        else -> null
                    }
                    if (button != null) {
                        analytics.trackButtonClick(
                            popupName = PopupNameMapper.nameFor(popupSpec),
                            buttonName = button,
                            updateType = getUpdateType(),
                        )
                    }
                }
            }

            is OnApkDownloadRequestedAction -> {
                // Cancels any earlier pipeline so two downloads never post states at the same
                // time.
                downloadJob?.cancel()
                downloadJob = viewModelScope.launch {
                    // Fetches the size as a Result. On failure it reports the download-error
                    // popup, shows it and ends the coroutine before any storage check.
                    val size = downloader.getApkSizeSafe(intent.url).getOrElse {
                        analytics.trackPopupShown(
                            popupName = UpdatePopupName.DOWNLOAD_ERROR,
                            updateType = getUpdateType(),
                            extras = null,
                        )
                        updatePopupState(DownloadErrorSpec)
                        return@launch
                    }

                    // Compares the size with free storage. Too little space shows the storage
                    // popup, whose primary button opens storage settings.
                    val enoughSpace = storageChecker.hasEnoughStorage(size)
                    if (!enoughSpace) {
                        analytics.trackPopupShown(
                            popupName = UpdatePopupName.NOT_ENOUGH_SPACE,
                            updateType = getUpdateType(),
                            extras = null,
                        )
                        updatePopupState(StorageSpec)
                        return@launch
                    }

                    // Switches to a loading screen that cannot be cancelled. This happens only
                    // after both checks pass.
                    stateFlow.update {
                        LoadingState2(
                            ScreenData(
                                titleRes = R.string.update_downloading_title,
                                textRes = R.string.update_downloading_text,
                                allowCancel = false,
                            )
                        )
                    }

                    val apkFile = apkFetcher.downloadUpdate(intent.url).getOrElse {
                        // Removes partial cache files before reporting and showing the
                        // download-error popup.
                        downloadWorker.deleteCacheFiles()

                        analytics.trackPopupShown(
                            popupName = UpdatePopupName.DOWNLOAD_ERROR,
                            updateType = getUpdateType(),
                            extras = null,
                        )
                        updatePopupState(DownloadErrorSpec)
                        return@launch
                    }

                    // The pipeline ends successfully by handing the downloaded file to the screen
                    // for installation.
                    sendAction(InstallApkAction(apkFile))
                }
            }

            // Shows the permission popup. Its primary action opens permission settings.
            PermissionDeniedAction -> {
                analytics.trackPopupShown(
                    popupName = UpdatePopupName.PERMISSION,
                    updateType = getUpdateType(),
                    extras = null,
                )
                updatePopupState(PermissionSpec)
            }

            is OnDownloadCancelledAction -> {
                // Reports the installation popup under the mapper's name for InstallSpec and then
                // shows it as an InstallationError state.
                analytics.trackPopupShown(
                    popupName = PopupNameMapper.nameFor(InstallSpec),
                    updateType = getUpdateType(),
                    extras = null,
                )
                updatePopupState(InstallSpec)
            }

            // Starts a download from the stored link, and the click is ignored while no update
            // model has been received.
            OnLinkActionClickedAction -> linkAction?.let { sendAction(StartApkDownloadAction(it.url)) }
        }
    }

    /**
     * Maps the critical flag to the update type used by every analytics call.
     */
    private fun getUpdateType(): UpdateType = if (critical) UpdateType.CRITICAL else UpdateType.RECOMMENDED

    /**
     * Turns a popup spec into an error state. Example: StorageSpec on a non-critical update gives
     * allowCancel true, the action OpenSettings(STORAGE) and the state NotEnoughSpaceError, so a
     * later primary click sends OpenStorageSettingsAction.
     */
    private fun updatePopupState(popupSpec: PopupSpec) {
        // Showing any popup stops the download pipeline and clears the job.
        downloadJob?.cancel()
        downloadJob = null

        val screenData = ScreenData(
            titleRes = popupSpec.titleRes,
            textRes = popupSpec.textRes,
            textRemoval = popupSpec.extraTextRes,
            primaryButtonRes = popupSpec.buttonRes,
            secondaryButtonRes = popupSpec.secondaryButtonRes,
            allowCancel = !critical && popupSpec !is CancelSpec,
            action = when (popupSpec) {
                PermissionSpec -> AppUpdaterPrimaryUiAction.OpenSettingsAction(SettingsType.PERMISSION)
                StorageSpec -> AppUpdaterPrimaryUiAction.OpenSettingsAction(SettingsType.STORAGE)
                // Popups about the download or install keep the stored link, so their primary
                // button can retry or restart the download.
                DownloadErrorSpec, InstallSpec, CancelSpec -> linkAction
            },
        )

        // Each spec maps to exactly one ErrorState subtype, and the no-else when forces a new spec
        // to be added here.
        when (popupSpec) {
            CancelSpec -> stateFlow.update { DownloadCancelledErrorState(screenData) }
            PermissionSpec -> stateFlow.update { NoPermissionErrorState(screenData) }
            DownloadErrorSpec -> stateFlow.update { NetworkErrorState(screenData) }
            InstallSpec -> stateFlow.update { InstallationErrorState(screenData) }
            StorageSpec -> stateFlow.update { NotEnoughSpaceErrorState(screenData) }
        }
    }
}
