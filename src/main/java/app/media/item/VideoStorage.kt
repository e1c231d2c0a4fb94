package app.media.item

/**
 * Where a downloaded video is kept; an ExoPlayableInfo carries it only when isDownloaded is set.
 * Nothing reads it yet.
 */
class VideoStorage
