/*
 * Holds the settings preview as a mutable state flow whose first value is a general UI state built
 * from null.
 */
package com.selletix.presentation.tv.playback.settings.ui.model;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsPreviewState {
    public final MutableStateFlow previewFlow = StateFlowKt.MutableStateFlow(new SettingsGeneralUiState(null));
}
