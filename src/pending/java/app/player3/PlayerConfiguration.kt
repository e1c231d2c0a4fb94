package app.player3

import media.PlayerManifest

/**
 * Wraps the player manifest so it can be handed on as one configuration value.
 */
data class PlayerConfiguration(val manifest: PlayerManifest)
