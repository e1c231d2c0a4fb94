package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content

/** Which panel the player's additional content shows under the shrunk player. */
sealed interface PlayerGridScreenState

/** The content grid with its info header. */
object GridContentState : PlayerGridScreenState

/** The seasons panel of a series. */
object SeasonsPanelState : PlayerGridScreenState

/** The episodes panel of a season. */
object EpisodesPanelState : PlayerGridScreenState
