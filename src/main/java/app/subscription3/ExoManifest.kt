package app.subscription3

/**
 * The manifest is resolved by the player itself ("resolve_exo").
 */
object ExoManifest : ManifestSource()
