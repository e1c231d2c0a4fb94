/*
 * Manifest source that carries its identifying string in value.
 */
package app.subscription3

class HardcodedManifest(val value: String) : ManifestSource()
