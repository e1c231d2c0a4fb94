/*
 * A ViewState carrying Media3 Tracks, imported under the MediaTrack alias.
 */
package app.model2

import androidx.media3.common.Tracks as MediaTrack

class TrackEvent(val track: MediaTrack) : ViewState()
