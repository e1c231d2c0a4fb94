package com.selletix.presentation.tv.playback.settings.ui.model;

import flows.FlowUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsPreviewState {
    /**
     * Starts with an empty general state, so collectors always get a value.
     */
    public final MutableStateFlow previewFlow = FlowUtils.mutableStateFlow(new SettingsGeneralUiState(null));
}
