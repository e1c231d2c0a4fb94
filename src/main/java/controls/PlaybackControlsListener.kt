package controls

/** Implemented by the screen model that receives the playback controls' actions. */
interface PlaybackControlsListener
