package audiotrack

/**
 * The VOD playback view model's audio-track use case (VodPlaybackVideoViewModel takes and keeps it); no file calls a member of it yet. One per application component.
 */
class AudioTrackUseCase
