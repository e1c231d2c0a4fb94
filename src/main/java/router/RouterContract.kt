package router

/**
 * Common type of the screen routers (home, playback); each router contract adds the moves it
 * offers.
 */
interface RouterContract
