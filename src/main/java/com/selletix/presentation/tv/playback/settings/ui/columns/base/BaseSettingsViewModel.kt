/*
 * Holds a settings column's state in a StateFlow, fills it from an item stream the subclass
 * supplies and keeps it in step with a shared general state. Both jobs start in the constructor on
 * viewModelScope and end when the view model is cleared. Subclasses say when the state counts as
 * loaded and how to build or patch it.
 */
package com.selletix.presentation.tv.playback.settings.ui.columns.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.SettingsUiState
import app.player.settings.SettingsPreviewFactory
import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsGeneralUiState
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreviewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseSettingsViewModel<S : SettingsUiState>(
    val settingsInteractor: SettingsInteractor,
    val settingsUIMapper: SettingsPreviewFactory,
    previewState: SettingsPreviewState
) : ViewModel() {

    /**
     * initialState() runs during base construction, before subclass properties are set, so
     * overrides must not read them.
     */
    val state = MutableStateFlow(initialState())

    init {
        // Requires previewFlow to be a MutableStateFlow at runtime; otherwise construction throws
        // ClassCastException.
        syncGeneralStateWithViewModel(previewState.previewFlow as MutableStateFlow<SettingsGeneralUiState?>, state)
        viewModelScope.launch(Dispatchers.Default) {
            uiItemsFlow().collect { items ->
                state.update { current ->
                    if (isLoadedState(current)) {
                        updateState(current, items)
                    } else {
                        // On the first list, build a state that keeps the general state synced so
                        // far.
                        createState(current.generalUIState, items)
                    }
                }
            }
        }
    }

    // Keeps the shared general state and this column's state in sync in both directions.
    protected fun syncGeneralStateWithViewModel(
        first: MutableStateFlow<SettingsGeneralUiState?>,
        second: MutableStateFlow<S>
    ) {
        viewModelScope.launch {
            first.collect { generalState ->
                @Suppress("UNCHECKED_CAST")
                second.update { it.withModel(generalState) as S }
            }
        }
        // StateFlow skips equal values, so writing the same general state back does not re-trigger
        // the first collector and the loop settles.
        viewModelScope.launch {
            second.collect { current ->
                first.value = current.generalUIState
            }
        }
    }

    abstract fun initialState(): S

    abstract fun isLoadedState(state: S): Boolean

    abstract fun uiItemsFlow(): Flow<List<SettingsPreview>>

    abstract fun updateState(state: S, items: List<SettingsPreview>): S

    abstract fun createState(
        generalState: SettingsGeneralUiState?,
        items: List<SettingsPreview>
    ): S
}
