package playbackextras

/**
 * The live screen's playback extras (LivePlaybackFragment.playbackExtras), from the application component.
 * Nothing in the tree reads a member of it.
 */
class PlaybackExtras
