package playback

/**
 * The playback module handed to SecurityLevelResolver's secondary constructor, which does not use it.
 */
class PlaybackModule
