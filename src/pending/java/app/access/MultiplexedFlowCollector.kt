package app.access

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.content.ActivityNotFoundException
 import android.content.Context
 import android.content.Intent
 import android.net.Uri
 import android.os.Build
 import android.os.Bundle
 import android.util.Log
 import android.view.View
 import android.view.inputmethod.InputMethodManager
 import androidx.compose.ui.platform.ComposeView
 import androidx.core.content.FileProvider
 import androidx.core.os.bundleOf
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
 import com.selletix.player.plugins.shared.fallback_4k.CommonPlayerError4kPlugin as Fallback4kController
 import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
 import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
 import com.selletix.presentation.tv.core.xml.transferred.util.UserLogger as UserLogStore
 import com.selletix.presentation.tv.playback.settings.ui.columns.type.SettingTypeColumnViewModel
 import com.selletix.presentation.tv.updater.ui.AppUpdaterFragment
 import com.ixdezo.android.domain.model.content.ContentGroup
 import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackFragment
 import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl as AnimationPreferencesStore
 import com.ixdezo.tv.ui.settings.preferences.startpage.StartPagePreferences as StartPagePreferencesStore
 import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences as AutoPlayTrailerPreferencesStore
 import app.asset.AssetEntity
 import app.parcel.QualityType
 import app.player.settings.SettingsPreviewFactory
 import app.singleton.FocusChangedEvent
 import app.singleton.OtpRequestSucceededEvent
 import app.singleton.ScreenEvent
 import monitoring.MonitoringData
 import tv.oneplusone.player.core.error.PlayerError
 import playersettings.SettingsInput
 import app.playback.settings.SettingsVariants
 import settings.column.SettingReadyState
 import app.subscription3.SubscriptionCallbackEvent
 import tv.oneplusone.player.core.helpers.drm.DrmLicenseSource
 import updater.CheckInstallPermission
 import updater.CloseUpdater
 import updater.FinishApp
 import updater.ForwardMessage
 import app.updater.screen.InstallApk
 import updater.InstallFailedAction
 import updater.LoadingAction
 import updater.MessageAction
 import updater.OpenAppSettings
 import updater.OpenUrl
 import updater.RequestInstallPermission
 import app.updater.screen.UpdaterEvent
 import kotlinx.coroutines.flow.FlowCollector
 import kotlinx.coroutines.flow.internal.AbortFlowException
 import androidx.compose.foundation.interaction.Interaction as i_2
 import androidx.compose.foundation.interaction.PressInteraction.Press as l_2
 import m0.l0_2
 import u.y_2
*/
// Piece: the takeWhile collector's constructor (kind 7), constructed by no line of the tree; waits in src/pending/java.
/*
    constructor(predicate: suspend (Any?) -> Boolean, receiver: FlowCollector<Any?>) : this(7, receiver, predicate)
*/
// Piece: the table, error, settings, preference and takeWhile collectors (kinds 1-7), constructed by no line of the tree; waits in src/pending/java.
/*
            1 -> {
                val collector = receiver as FlowCollector<Any?>
                val invalidatedTables = value as Set<String>
                val tableNames = payload as Array<String>
                // Table names are compared case-insensitively but the name from payload is kept,
                // so the emitted set uses the observer's spelling. For example, observing
                // ["Users"] with invalidated {"users", "posts"} emits {"Users"}.
                val matchedTables = buildSet {
                    for (tableName in tableNames) {
                        for (invalidatedTable in invalidatedTables) {
                            // A set is built, so a table listed twice in payload still appears
                            // once.
                            if (tableName.equals(invalidatedTable, ignoreCase = true)) {
                                add(tableName)
                            }
                        }
                    }
                }
                // Nothing is emitted when no table matched.
                if (matchedTables.isNotEmpty()) {
                    collector.emit(matchedTables)
                }
            }
            2 -> {
                val event = value as ScreenEvent
                // Only the two known events are accepted; any other ScreenEvent throws, so adding
                // a new event type needs a branch here.
                if (event == FocusChangedEvent) {
                    (receiver as suspend () -> Unit).invoke()
                } else {
                    if (event != OtpRequestSucceededEvent) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A null payload makes the OTP event a no-op rather than a failure.
                    val keyboardController = payload as androidx.compose.ui.platform.SoftwareKeyboardController?
                    if (keyboardController != null) {
                        keyboardController.hide()
                    }
                }
            }
            3 -> {
                val collector = receiver as FlowCollector<Any?>
                val error = value as PlayerError
                // The timestamp is read when the error arrives, not when the collector was built,
                // so each error carries the monitor's current value.
                val timestamp = (payload as Fallback4kController).performanceMonitor.timestamp
                collector.emit(Pair(error, MonitoringData(timestamp)))
            }
            4 -> {
                val collector = receiver as FlowCollector<Any?>
                val input = value as SettingsInput
                val variants = (payload as SettingsInteractor).loadVariants(input)
                collector.emit(variants)
            }
            5 -> {
                val collector = receiver as FlowCollector<Any?>
                val stored = value as String
                collector.emit((payload as AnimationPreferencesStore).settingMapper.parseAnimationState(stored))
            }
            6 -> {
                val collector = receiver as FlowCollector<Any?>
                val stored = value as String
                collector.emit((payload as StartPagePreferencesStore).converter.fromString(stored))
            }
            7 -> {
                // takeWhile: forwards values while the predicate holds, then aborts the flow.
                if ((payload as suspend (Any?) -> Boolean).invoke(value)) {
                    (receiver as FlowCollector<Any?>).emit(value)
                } else {
                    // Throwing AbortFlowException with this collector as owner stops the upstream
                    // collection; the takeWhile operator catches it and ends normally, so the
                    // first failing value is never forwarded.
                    throw AbortFlowException(this)
                }
            }
*/
// Piece: the trailer, settings-column, content-group, updater, log and other collectors (kinds 9-15 and the rest), constructed by no line of the tree; waits in src/pending/java.
/*
            9 -> {
                val collector = receiver as FlowCollector<Any?>
                val stored = value as String
                collector.emit((payload as AutoPlayTrailerPreferencesStore).converter.parseToggleState(stored))
            }
            10 -> {
                val viewModel = payload as SettingTypeColumnViewModel
                val stateFlow = viewModel.state
                val collector = receiver as FlowCollector<Any?>
                val variants = value as SettingsVariants
                val previewFactory = viewModel.settingsUIMapper
                // Selection and focus are taken from the current state before rebuilding, so the
                // new list keeps the same highlighted row. If the state is not SettingReadyState,
                // both are null and no row is marked.
                val selectedPreview = (stateFlow.value as? SettingReadyState)?.list?.firstOrNull { it.isSelected }
                val focusedPreview = (stateFlow.value as? SettingReadyState)?.list?.firstOrNull { it.isFocused }
                val resourceProvider = previewFactory.resourceProvider
                // Row order and the id strings must match the ids compared above; renaming one id
                // without the others loses the carried-over selection or focus for that row.
                val items = arrayListOf(
                    SettingsPreviewFactory.createTypePreview(
                        "Qualities",
                        resourceProvider.getString(R.string.player_settings_quality),
                        variants.qualities,
                        selectedPreview?.id == "Qualities",
                        focusedPreview?.id == "Qualities"
                    ),
                    SettingsPreviewFactory.createTypePreview(
                        "AudioTrack",
                        resourceProvider.getString(R.string.player_settings_audio_track),
                        variants.audioTracks,
                        selectedPreview?.id == "AudioTrack",
                        focusedPreview?.id == "AudioTrack"
                    ),
                    SettingsPreviewFactory.createTypePreview(
                        "Subtitles",
                        resourceProvider.getString(R.string.player_settings_subtitles),
                        variants.subtitles,
                        selectedPreview?.id == "Subtitles",
                        focusedPreview?.id == "Subtitles"
                    ),
                    SettingsPreviewFactory.createTypePreview(
                        "PlaybackSpeeds",
                        resourceProvider.getString(R.string.player_settings_playback_speed),
                        variants.playbackSpeeds,
                        selectedPreview?.id == "PlaybackSpeeds",
                        focusedPreview?.id == "PlaybackSpeeds"
                    )
                )
                collector.emit(items)
            }
            11 -> {
                val interaction = value as i_2
                val interactionState = payload as l0_2
                val interactions = receiver as y_2
                // Three interaction types are added to the list as they come. The other four
                // listed types are matched to an earlier entry through their field and passed to
                // k. Any other type changes nothing, but the mask is still recomputed and
                // published.
                if (interaction !is androidx.compose.foundation.interaction.HoverInteraction.Enter && interaction !is androidx.compose.foundation.interaction.FocusInteraction.Focus && interaction !is l_2) {
                    if (interaction is androidx.compose.foundation.interaction.HoverInteraction.Exit) {
                        interactions.k(interaction.enter)
                    } else if (interaction is androidx.compose.foundation.interaction.FocusInteraction.Unfocus) {
                        interactions.k(interaction.focus)
                    } else if (interaction is androidx.compose.foundation.interaction.PressInteraction.Release) {
                        interactions.k(interaction.press)
                    } else if (interaction is androidx.compose.foundation.interaction.PressInteraction.Cancel) {
                        interactions.k(interaction.press)
                    }
                } else {
                    interactions.g(interaction)
                }
                // Combine the active interactions into a bit mask.
                val content = interactions.a
                val size = interactions.b
                // The mask is rebuilt from the whole list on every event, so removing an entry
                // clears its bit. For example, entries of types d_2 and l_2 give 1 or 4 = 5.
                var flags = 0
                for (index in 0 until size) {
                    val active = content[index] as i_2
                    if (active is androidx.compose.foundation.interaction.HoverInteraction.Enter) {
                        flags = flags or 2
                    } else if (active is androidx.compose.foundation.interaction.FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (active is l_2) {
                        flags = flags or 4
                    }
                }
                interactionState.b.l(flags)
            }
            12 -> {
                val collector = receiver as FlowCollector<Any?>
                val assets = value as List<AssetEntity>
                val contentGroup = payload as ContentGroup
                val qualities = assets.map { QualityType.fromAsset(it) }
                collector.emit(Pair(contentGroup, qualities))
            }
            13 -> {
                val event = value as SubscriptionCallbackEvent?
                if (event !is SubscriptionCallbackEvent) {
                    throw NoWhenBranchMatchedException()
                }
                val view: View = receiver as ComposeView
                // The keyboard is hidden before the result is posted, so the toast shown by the
                // parent is not hidden behind the soft input.
                val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 2)
                val fragment = payload as SubscriptionCallbackFragment
                val title = fragment.getString(R.string.subscription_callback_thank_you_tips_title)
                val subtitle = fragment.getString(R.string.subscription_callback_thank_you_tips_subtitle)
                val type = ToastType.WithLinkType(title, subtitle, null)
                val toastNavigationData = ToastNavigationData(toastType = type)
                val result = bundleOf("SUBSCRIPTION_CALLBACK_TIPS_TYPE" to toastNavigationData)
                // The key and bundle entry name are the contract with the parent's result
                // listener; both sides must use the same strings.
                fragment.parentFragmentManager.setFragmentResult("SUBSCRIPTION_CALLBACK_FRAGMENT_SUCCESS_RESULT", result)
            }
            14 -> {
                val state = value as pa.c_2
                (receiver as pa.e_2).d(payload as ta.m_2, state)
            }
            15 -> {
                val event = value as UpdaterEvent
                val fragment = receiver as AppUpdaterFragment
                if (event == CheckInstallPermission) {
                    fragment.checkInstallPermission()
                } else if (event == RequestInstallPermission) {
                    // From API 26, permission to install unknown apps is granted per app on that
                    // app's own settings page; older versions only offer the global security
                    // screen.
                    val intent = if (Build.VERSION.SDK_INT >= 26) {
                        Intent(
                            "android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                            Uri.parse("package:" + fragment.requireContext().packageName)
                        )
                    } else {
                        Intent("android.settings.SECURITY_SETTINGS")
                    }
                    fragment.installPermissionLauncher.launch(intent)
                } else if (event == OpenAppSettings) {
                    val intent = Intent("android.settings.APPLICATION_SETTINGS")
                    try {
                        // Some devices have no activity for this action, so the failure is logged
                        // instead of crashing the updater.
                        fragment.startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        Log.e("APP_UPDATER", "Cannot open settings screen: " + ex.message)
                    }
                } else if (event is OpenUrl) {
                    val context = payload as Context
                    // No ActivityNotFoundException handling here, so a device with no matching
                    // activity will throw out of the collector.
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(event.url)))
                } else if (event is ForwardMessage) {
                    fragment.viewModel.onAction(MessageAction(event.message))
                } else if (event is InstallApk) {
                    val file = event.file
                    val context = fragment.requireContext()
                    // The authority must equal the FileProvider declared in the manifest, or
                    // getUriForFile throws. The content URI is needed because a file URI cannot be
                    // passed to another app.
                    val contentUri = FileProvider.getUriForFile(
                        context,
                        fragment.requireContext().packageName + ".fileprovider",
                        file
                    )
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                    intent.setFlags(268435457)
                    // A success only means the installer opened, so loading is turned off; a
                    // failure reports InstallFailedAction so the screen can leave the loading
                    // state.
                    runCatching { fragment.startActivity(intent) }
                        .onSuccess { fragment.viewModel.onAction(LoadingAction(false)) }
                        .onFailure {
                            fragment.viewModel.onAction(InstallFailedAction())
                            Log.e("APP_UPDATER", "Cannot start install activity", it)
                        }
                } else if (event == CloseUpdater) {
                    // The result is posted before dismissing, so the parent is told even though
                    // the dialog is going away.
                    fragment.parentFragmentManager.setFragmentResult("updater_closed", Bundle.EMPTY)
                    fragment.dialog?.dismiss()
                } else {
                    if (event != FinishApp) {
                        // Any UpdaterEvent not handled above throws, which keeps new event types
                        // from being dropped silently.
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.requireActivity().finish()
                }
            }
            else -> {
                val collector = receiver as FlowCollector<Any?>
                // A missing entry is emitted as an empty string, so downstream never receives
                // null.
                val stored = (value as androidx.datastore.preferences.core.Preferences)[(payload as UserLogStore).logsKey]
                collector.emit(stored ?: "")
            }
*/
