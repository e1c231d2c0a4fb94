package request

/**
 * A live channel's playback request (LivePlaybackViewModel.loadSchedule hands it to the blocked
 * channel check). Nothing in the tree reads a member of it.
 */
class PlaybackRequest
