package app.player.performance

/**
 * Reported when too many video frames were dropped over a check interval; each report is a new
 * instance, so equal reports still count as a change.
 */
class DroppedFramesEvent
