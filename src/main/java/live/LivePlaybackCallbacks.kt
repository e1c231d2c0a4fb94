package live

/**
 * Marks a screen (HomeFragment) that hosts live playback started from its content. No member is
 * called through this type anywhere in the program.
 */
interface LivePlaybackCallbacks
