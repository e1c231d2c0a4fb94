/*
 * Turns the interactor's preview flow into a list of type previews and tracks which one is
 * selected. Lists from the base class's collector either create a ready state or replace the list
 * of an existing one. updateSelection rewrites the selected flags and the general state in one
 * atomic update, which the base class then copies to the shared flow.
 */
package com.selletix.presentation.tv.playback.settings.ui.columns.type

import app.player.settings.SettingsPreviewFactory
import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
import com.selletix.presentation.tv.playback.settings.ui.columns.base.BaseSettingsViewModel
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsGeneralUiState
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreviewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import settings.column.SettingLoadingState
import settings.column.SettingReadyState
import settings.column.SettingState

class SettingTypeColumnViewModel(
    settingsInteractor: SettingsInteractor,
    settingsUIMapper: SettingsPreviewFactory,
    previewState: SettingsPreviewState
) : BaseSettingsViewModel<SettingState>(
    settingsInteractor,
    settingsUIMapper,
    previewState
) {

    override fun initialState(): SettingState = SettingLoadingState(null)

    override fun isLoadedState(state: SettingState): Boolean = state is SettingReadyState

    override fun uiItemsFlow(): Flow<List<SettingsPreview>> {
        val interactor = settingsInteractor
        // Repeated equal previews are dropped, so types are not fetched again for an unchanged
        // preview.
        return interactor.settingsState.previewState.previewFlow
            .distinctUntilChanged { old, new -> old == new }
            .map { interactor.getTypes(it) }
            .map { types -> settingsUIMapper.mapTypes(types) }
    }

    override fun createState(
        generalState: SettingsGeneralUiState?,
        items: List<SettingsPreview>
    ): SettingState = SettingReadyState(generalState, items)

    override fun updateState(
        state: SettingState,
        items: List<SettingsPreview>
    ): SettingState = (state as SettingReadyState).copy(list = items)

    // Marks the given type as selected; a null preview keeps the current enabled flags.
    // Items emit off the main thread, so the new state is built from the current one atomically.
    fun updateSelection(preview: SettingsPreview.TypePreview?) {
        state.update { selectionState(it, preview) }
    }

    private fun selectionState(current: SettingState, preview: SettingsPreview.TypePreview?): SettingState {
        // When not ready, the state is left as is and only its general part below can change.
        val newState = (current as? SettingReadyState)?.let { old ->
            old.copy(list = old.list.map {
                val item = it as SettingsPreview.TypePreview
                // For example, ids a, b, c with preview b give selected false, true, false; every
                // element must be a TypePreview or the cast throws.
                val selected = preview?.id == item.id
                SettingsPreview.TypePreview(item.id, item.title, item.icon, item.focused, selected)
            })
        } ?: current
        // A null general state stays null; otherwise it is rebuilt around the new preview, or the
        // old type preview when preview is null.
        val generalState = newState.generalUIState?.let { oldGeneralState ->
            SettingsGeneralUiState(preview ?: oldGeneralState.typePreview)
        }
        return newState.withGeneralUIState(generalState) as SettingState
    }
}
