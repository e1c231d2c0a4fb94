package app.playnext

/** Marker for the "play next" requests sent when the current item ends. */
interface PlayNextEvent
