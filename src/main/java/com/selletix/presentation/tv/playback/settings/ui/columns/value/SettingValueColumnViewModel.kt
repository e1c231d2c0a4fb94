/*
 * Drives the value column of the playback settings screen by turning the shared column state, the
 * player's available tracks and the current track selection into the value items to display. The
 * overrides supply the initial, ready and updated states that BaseSettingsViewModel works with,
 * and they keep only ValuePreview entries. When the virtual audio plugin is enabled and the audio
 * track type is open, the first emission starts the plugin and shows loading instead of items.
 * Picking a value hands it to the interactor, then posts a placeholder to status.
 */
package com.selletix.presentation.tv.playback.settings.ui.columns.value

import analytics2.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
import com.selletix.presentation.tv.playback.settings.ui.columns.base.BaseSettingsViewModel
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsGeneralUiState
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreviewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.player.settings.SettingsPreviewFactory
import playable.ConfigStore
import tv.oneplusone.feature.audiotrack.virtual.VirtualAudioTrackPlugin
import app.settings.column.SettingValueItem as InitialState
import app.settings.column.ReadyState
import app.settings.column.SettingValueItemBase
import app.settings.column.SettingsPlaceholder

class SettingValueColumnViewModel(
    settingsInteractor: SettingsInteractor,
    settingsUIMapper: SettingsPreviewFactory,
    state: SettingsPreviewState,
    private val currentPlayableRepository: ConfigStore,
    @JvmField internal val analyticsManager: AnalyticsLogger
) : BaseSettingsViewModel<SettingValueItemBase>(settingsInteractor, settingsUIMapper, state) {

    private val loadingFlow = MutableStateFlow(false)
    /**
     * Starts as null, and status drops nulls, so collectors only see values set after a selection.
     */
    @JvmField internal val statusFlow = MutableStateFlow<app.settings.column.SettingsBase?>(null)
    val loading = loadingFlow.asStateFlow()
    val status = statusFlow.asStateFlow().filterNotNull()

    var audioTrackController: VirtualAudioTrackPlugin? = null
    /**
     * Set once after the first plugin start and never cleared here, so the plugin is started at
     * most once per view model instance.
     */
    var audioTrackPrompted: Boolean = false

    override fun isLoadedState(state: SettingValueItemBase) =
        state is ReadyState

    override fun initialState(): SettingValueItemBase =
        InitialState(null)

    /**
     * Precondition: state must be a ReadyState, or the cast throws ClassCastException; entries
     * other than ValuePreview are dropped.
     */
    override fun updateState(
        state: SettingValueItemBase,
        list: List<SettingsPreview>
    ): SettingValueItemBase =
        (state as ReadyState).copy(generalUIState = state.generalUIState, list = list.filterIsInstance<SettingsPreview.ValuePreview>())

    override fun createState(
        generalUiState: SettingsGeneralUiState?,
        items: List<SettingsPreview>
    ): SettingValueItemBase =
        ReadyState(generalUiState, items.filterIsInstance<SettingsPreview.ValuePreview>())

    override fun uiItemsFlow(): Flow<List<SettingsPreview.ValuePreview>> {
        // Variants are remapped through mapVariants only when the available track list actually
        // changes.
        val variantsFlow = settingsInteractor.tracksRepository.player.availableTracks
            .distinctUntilChanged { old, new -> old == new }
            .map { settingsInteractor.mapVariants(it) }
        val selectedTracksFlow = settingsInteractor.selectionRepository.store.selectedTracks
            .distinctUntilChanged()

        return combine(
            state,
            variantsFlow,
            selectedTracksFlow
        ) { uiState, variants, selectedTracks ->
            val id = uiState.generalUIState?.typePreview?.id ?: return@combine emptyList()
            // Virtual audio: the first time the audio tracks column opens, start the plugin and show loading instead of items
            if (audioTrackController?.isEnabled == true && id == "AudioTrack") {
                if (!audioTrackPrompted) {
                    setLoading(true)
                    audioTrackController?.startPlugin()
                    audioTrackPrompted = true
                    return@combine emptyList()
                }
                // On later emissions, loading is raised again while the plugin reports running,
                // but items are still built and returned.
                if (audioTrackController?.isRunning == true) {
                    setLoading(true)
                }
            } else {
                setLoading(false)
            }
            // The entry highlighted in the previous ReadyState list, or null before the first
            // ready state.
            val previewed = (uiState as? ReadyState)?.list?.firstOrNull { it.isSelected }
            val items = settingsUIMapper.mapValues(
                id,
                variants,
                selectedTracks,
                currentPlayableRepository.getCurrentPlayable()
            )
            // Keep the previously highlighted item highlighted if it is still present
            if (items.firstOrNull { it.id == previewed?.id } != null) {
                items.map { it.copy(isSelected = it.id == previewed?.id) }
            } else {
                items
            }
        }
    }

    fun updateSelection(item: SettingsPreview.ValuePreview?) {
        // A null item clears the highlight on every entry, since no id matches null. Items emit off
        // the main thread, so the new state is built from the current one atomically.
        state.update { uiState ->
            if (uiState !is ReadyState) return
            uiState.copy(generalUIState = uiState.generalUIState, list = uiState.list.map {
                it.copy(isSelected = item?.id == it.id)
            })
        }
    }

    /**
     * A null item or null id skips selectSetting, but the placeholder status is still posted; the
     * work is tied to viewModelScope and stops when it is cancelled.
     */
    fun onSelected(p: SettingsPreview.ValuePreview?, type: String) {
        viewModelScope.launch {
            val item = p?.id
            if (item != null) {
                settingsInteractor.selectSetting(type, item)
            }
            // Set only after selectSetting returns, so status collectors react once the choice has
            // been applied.
            statusFlow.value = SettingsPlaceholder()
        }
    }

    /** The coroutine block onSelected runs, for callers that launch it on a dispatcher of their own. */
    fun onSelectedTask(p: SettingsPreview.ValuePreview?, type: String): suspend CoroutineScope.() -> Unit = {
        val item = p?.id
        if (item != null) {
            settingsInteractor.selectSetting(type, item)
        }
        statusFlow.value = SettingsPlaceholder()
    }

    /**
     * Also called from inside the combine transform, so it can change on whatever thread the
     * combined flows emit.
     */
    fun setLoading(loading: Boolean) {
        loadingFlow.value = loading
    }

}
