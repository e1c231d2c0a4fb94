/*
 * A ViewState that carries an HLS manifest from Media3.
 */
package app.model2

import androidx.media3.exoplayer.hls.HlsManifest

class ManifestUpdateEvent(val manifest: HlsManifest) : ViewState()
