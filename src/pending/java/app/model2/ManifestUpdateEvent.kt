package app.model2

import hls.HlsManifest

/**
 * Posted through EventBus; subscribers registered for ViewState itself never receive it.
 */
class ManifestUpdateEvent(val manifest: HlsManifest) : ViewState()
