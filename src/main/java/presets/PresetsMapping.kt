package presets

/**
 * The player screen's presets mapping, as `AbstractPlaybackFragment` holds it (`presetsMapping`, null until set);
 * no file sets it or calls a member of it.
 */
class PresetsMapping
