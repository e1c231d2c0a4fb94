package app.model2

import manifest.StreamManifest

/**
 * Posted through EventBus; subscribers are found by this exact class, not by ViewState.
 */
class ManifestReadyEvent(val manifest: StreamManifest) : ViewState()
