package app.subscription3

// Stands in for the parent of the manifest sources (HardcodedManifest, HardCodeDynamicManifest, ExoManifest) that no file of the tree declares.
sealed class ManifestSource
