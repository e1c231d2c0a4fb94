package app.subscription3

/**
 * The manifest is resolved from the stream at play time ("resolve_dynamic").
 */
object HardCodeDynamicManifest : ManifestSource()
