package statistics

/**
 * The player screens' playback statistics (AbstractPlaybackFragment.playbackStatistics), one per screen from the
 * application component. Nothing in the tree reads a member of it.
 */
class PlaybackStatistics
