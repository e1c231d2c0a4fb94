package playerevents

/** The size of the video the player now renders, in pixels. */
data class VideoSizeChangedEvent(val width: Int, val height: Int)
