package audiotrack

/**
 * The live playback view model's audio-track holder (LivePlaybackViewModel.audioTrackHolder); no file calls a member of it yet. One per application component.
 */
class AudioTrackHolder
