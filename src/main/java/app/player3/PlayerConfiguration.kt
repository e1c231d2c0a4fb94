/*
 * Holds the manifest source that the player is configured with.
 */
package app.player3

import app.subscription3.ManifestSource as PlayerManifest

data class PlayerConfiguration(val manifest: PlayerManifest)
