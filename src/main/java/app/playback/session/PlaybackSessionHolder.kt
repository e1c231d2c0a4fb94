/*
 * Wraps a single TVPlaybackSessionStore reference and adds no behavior of its own.
 */
package app.playback.session

import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore

class PlaybackSessionHolder(val store: TVPlaybackSessionStore)
