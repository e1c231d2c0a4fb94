package com.selletix.presentation.tv.playback.settings.ui.model

/** What the player settings screen shares between its columns: the type row selected in the first one. */
data class SettingsGeneralUiState(val typePreview: SettingsPreview.TypePreview?)
