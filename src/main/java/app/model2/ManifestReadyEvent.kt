/*
 * A ViewState carrying a Media3 DASH manifest, aliased here as StreamManifest.
 */
package app.model2

import androidx.media3.exoplayer.dash.manifest.DashManifest as StreamManifest

class ManifestReadyEvent(val manifest: StreamManifest) : ViewState()
