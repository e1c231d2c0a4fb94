package app.dispatch5

// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import android.graphics.Bitmap
 import android.view.View
 import androidx.compose.runtime.snapshots.SnapshotStateList
 import androidx.datastore.core.d_2
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.ui.util3.pairsToBundle
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.google.firebase.sessions.SharedSessionRepositoryImpl
 import com.google.firebase.sessions.e_2
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentViewModel
 import com.selletix.presentation.tv.playback.settings.ui.columns.base.BaseSettingsViewModel
 import com.selletix.presentation.tv.playback.settings.ui.model.SettingsGeneralUiState
 import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore
 import com.selletix.presentation.tv.updater.api.model.AppUpdaterUi
 import com.selletix.presentation.tv.updater.ui.AppUpdaterFragment
 import com.selletix.storage.tv.asset.api.model.AssetEntityType
 import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.ixdezo.tv.cache.ContentCacheManager
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.ixdezo.tv.ui.main.MainActivity
 import dialog.BaseDialogFragment
 import io.reactivex.Emitter as EventEmitter
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import androidx.compose.foundation.interaction.HoverInteraction.Enter as ItemAdded
 import androidx.compose.foundation.interaction.DragInteraction.Cancel as ItemCleared
 import androidx.compose.foundation.interaction.Interaction as ItemEvent
 import androidx.compose.foundation.interaction.FocusInteraction.Focus as ItemInserted
 import androidx.compose.foundation.interaction.DragInteraction.Start as ItemMoved
 import androidx.compose.foundation.interaction.DragInteraction.Stop as ItemMovedBack
 import androidx.compose.foundation.interaction.HoverInteraction.Exit as ItemRemoved
 import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as ItemRemovedAt
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import keyboard.hideKeyboard
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import kotlin.jvm.internal.Ref
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import kotlinx.coroutines.flow.MutableStateFlow
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import loginaction.Back
 import loginaction.Cancel
 import loginaction.Close
 import loginaction.Help
 import app.login2.LoginAction
 import app.login2.LoginByMobileNumber
 import loginaction.LoginCompleted
 import loginaction.NavigateToHome
 import app.login2.NavigateToLoginEvent
 import app.login2.OtpErrorDialog
 import app.login2.OtpNavigationEvent
 import loginaction.Retry
 import loginaction.Skip
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.ui.mainstate.MainActivityUiState
 import qrcode.QrCodeContent
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import sessiondata.SessionData
 import app.base.SettingsUiState
 import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview
 import storestate.FinalState
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import events.ToastEvent
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import tv.oneplusone.ui.tv.qr.code.ui.QrCodeComposeViewModel
 import viewholder.Api34
 import viewholder.ViewHolderWrapper
*/
            // Piece: kinds 0-12, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val bitmap = value as Bitmap
                (target as QrCodeComposeViewModel).state.update { QrCodeContent(bitmap) }
            }
            1 -> {
                val store = target as d_2<*>
                // Once the state is a FinalState, further emissions do nothing.
                if (store.h.p() !is FinalState) {
                    d_2.f(store, true)
                }
            }
            2 -> {
                val current = value as SessionData
                val repository = target as e_2
                // The session is stored first, then the notification is sent with the new session
                // id.
                repository.h = current
                e_2.a(
                    repository,
                    current.sessionDetails.sessionId,
                    SharedSessionRepositoryImpl.NotificationType.GENERAL
                )
            }
            3 -> {
                // Counts emissions; the emitted value is ignored.
                target as Ref.IntRef
                target.element = target.element + 1
            }
            4 -> {
                val list = value as List<SettingsPreview>
                target as BaseSettingsViewModel<SettingsUiState>
                val states = target.state
                val prev = states.value
                // A loaded state is updated with the new list; otherwise a fresh state is built
                // from the previous settings.
                val newValue = if (target.isLoadedState(prev)) {
                    target.updateState(prev, list)
                } else {
                    target.createState(prev.generalUIState, list)
                }
                // The state is written only when the result differs from the current value.
                if (states.value != newValue) {
                    states.value = newValue
                }
            }
            5 -> {
                val settings = value as SettingsGeneralUiState
                target as MutableStateFlow<SettingsUiState>
                // The copy is made only when the settings actually changed.
                if (target.value.generalUIState != settings) {
                    target.value = target.value.withModel(settings)
                }
            }
            6 -> {
                val state = value as SettingsUiState
                val generalUiState = state.generalUIState
                target as MutableStateFlow<SettingsGeneralUiState?>
                // A null general settings state never overwrites the current one.
                if (target.value != state.generalUIState && generalUiState != null) {
                    target.value = generalUiState
                }
            }
            7 -> {
                (target as EventEmitter<Any>).onNext(value!!)
            }
            8 -> {
                val track = value as String
                target as TVPlaybackSessionStore
                // The last emitted track wins.
                target.setPreferredAudioTrack(track)
            }
            9 -> {
                val listTv = value as List<AssetTv>
                target as VodPlayerContentViewModel
                val previews2 = listTv.map { it.toAssetPreview() }
                val playbackDataFlow = target.playbackDataFlow
                val episodes = previews2.filter { it.assetEntityType == AssetEntityType.EPISODE }
                // Only episode entries are considered; non-episode previews in the list are
                // ignored.
                if (episodes.isNotEmpty()) {
                    val tvEpisodePreviewList = target.vodPlayerInfoHolder.seasonState.cache[target.selectedEpisodeNumber]
                    if (tvEpisodePreviewList != null) {
                        val mutableEpisodePreviews = tvEpisodePreviewList.toMutableList()
                        var updated = false
                        for (preview2 in episodes) {
                            // Episodes are matched by id against the cached list for
                            // selectedEpisodeNumber; ids not in that list are skipped.
                            val index = mutableEpisodePreviews.indexOfFirst { it.id == preview2.id }
                            if (index >= 0) {
                                mutableEpisodePreviews[index].setLastLocationInSeconds(preview2.stopPositionInSeconds, target.configProvider.isAuth)
                                updated = true
                            }
                        }
                        // The row is refreshed only when at least one cached episode got a new
                        // position.
                        if (updated) {
                            // With no playback data the episode number defaults to 1.
                            val num = playbackDataFlow.value?.vodAdditional?.episodeNumber ?: 1
                            val playbackData = playbackDataFlow.value
                            // The last argument is true only when the playing season equals the
                            // selected one; false when there is no playback data.
                            target.updateEpisodeListRow(num, mutableEpisodePreviews, playbackData?.vodAdditional?.let { it.seasonNumber == target.selectedEpisodeNumber } ?: false)
                        }
                    }
                }
            }
            10 -> {
                val viewHolderWrapper = target as ViewHolderWrapper
                // On devices below API 34 this emission does nothing.
                if (android.os.Build.VERSION.SDK_INT >= 34) {
                    Api34.apply(viewHolderWrapper.getRoot(), viewHolderWrapper.view as View)
                }
            }
            11 -> {
                val reason = value as InvalidateReason
                target as ContentCacheManager
                target.clearLocalDataSources(reason)
            }
            12 -> {
                // Any Number is accepted and converted to Float, so 2 becomes 2.0f and a Double
                // loses precision.
                val floatValue = (value as Number).toFloat()
                // The window's animation duration scale follows the system setting.
                (target as androidx.compose.ui.platform.MotionDurationScaleImpl).scaleFactor = floatValue
            }
*/
            // Piece: kind 13 (login navigation over loginaction.* and another LoginNavigator), constructed only by
            // AuthNavigationHolderStartNavigationEventsListen1.kt, an extension no line calls (the holder's member
            // startNavigationEventsListen collects these events itself); waits in src/pending/java.
/*
            13 -> {
                val action = value as LoginAction
                target as AuthNavigationHolder
                // Every action resolves the navigator for currentLoginType; when none resolves,
                // the action is dropped without effect.
                when (action) {
                    is LoginByMobileNumber -> {
                        target.resolveNavigator(target.currentLoginType)?.showLogin(action.typeTransaction)
                    }
                    Back -> {
                        target.resolveNavigator(target.currentLoginType)?.back()
                    }
                    Close -> {
                        target.resolveNavigator(target.currentLoginType)?.close()
                    }
                    is NavigateToHome -> {
                        target.vodPlaybackNavigator?.getScreenRouter()?.hideKeyboard()
                        target.resolveNavigator(target.currentLoginType)?.openHome()
                    }
                    Cancel -> {
                        target.resolveNavigator(target.currentLoginType)?.cancel()
                    }
                    is NavigateToLoginEvent -> {
                        val loginFlow = target.loginFlow
                        target.vodPlaybackNavigator?.getScreenRouter()?.hideKeyboard()
                        val navigator = target.resolveNavigator(target.currentLoginType)
                        val avatar = loginFlow.user?.avatar
                        // A missing avatar or nickname is shown as an empty string.
                        val nickname = loginFlow.user?.nickname ?: ""
                        navigator?.openDetails(ToastEvent(ToastNavigationData(toastType = ToastType.ProfileType(avatar ?: "", nickname))))
                        // finishLogin runs after the toast is opened here, but before
                        // onLoginCompleted in the LoginCompleted branch.
                        target.finishLogin()
                    }
                    is OtpNavigationEvent -> {
                        target.resolveNavigator(target.currentLoginType)?.hideTips()
                    }
                    Help -> {
                        target.vodPlaybackNavigator?.getScreenRouter()?.hideKeyboard()
                        target.resolveNavigator(target.currentLoginType)?.showHelp()
                    }
                    is LoginCompleted -> {
                        target.finishLogin()
                        target.resolveNavigator(target.currentLoginType)?.onLoginCompleted()
                    }
                    Skip -> {
                        target.resolveNavigator(target.currentLoginType)?.skip()
                    }
                    Retry -> {
                        target.resolveNavigator(target.currentLoginType)?.retry()
                    }
                    is OtpErrorDialog -> {
                        target.resolveNavigator(target.currentLoginType)?.showError(action.otpErrorUi)
                    }
                }
            }
*/
            // Piece: kinds 14-15, constructed by no line of the tree; waits in src/pending/java.
/*
            14 -> {
                val state2 = value as MainActivityUiState
                target as MainActivity
                val model = state2.appUpdateState
                // The lookup and show() share the tag "APP_UPDATER", so a second update dialog is
                // never added while one is attached.
                val appUpdater = target.supportFragmentManager.findFragmentByTag("APP_UPDATER")
                val requiredUpdate = model is AppUpdaterUi.RequiredUpdateUi
                if (requiredUpdate && appUpdater == null) {
                    // show() commits a fragment transaction, which throws once state is saved; the
                    // dialog is skipped here and shown on a later emission that finds state not
                    // saved.
                    if (!target.supportFragmentManager.isStateSaved) {
                        val updateUi = model as AppUpdaterUi.RequiredUpdateUi
                        val appUpdater2 = AppUpdaterFragment()
                        appUpdater2.arguments = pairsToBundle("arg_update_model" to updateUi)
                        appUpdater2.show(target.supportFragmentManager, "APP_UPDATER")
                    }
                } else if (!requiredUpdate && appUpdater != null && !target.supportFragmentManager.isStateSaved) {
                    (appUpdater as? BaseDialogFragment)?.dismiss()
                }
            }
            15 -> {
                val itemEvent = value as ItemEvent
                val events = target as SnapshotStateList<ItemEvent>
                // Event kinds not listed here are ignored.
                when (itemEvent) {
                    is ItemAdded -> events.add(itemEvent)
                    is ItemRemoved -> events.remove(itemEvent.enter)
                    is ItemInserted -> events.add(itemEvent)
                    is ItemRemovedAt -> events.remove(itemEvent.focus)
                    is ItemMoved -> events.add(itemEvent)
                    is ItemMovedBack -> events.remove(itemEvent.start)
                    is ItemCleared -> events.remove(itemEvent.start)
                    else -> {}
                }
            }
*/
