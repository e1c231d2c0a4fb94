package com.ixdezo.tv.ui.details.sportEventDetails

/**
 * Whether the sport event's trailer has started playing on the details screen; set when its
 * playback starts.
 */
class TrailerPlaybackInfo(var wasStarted: Boolean = false)
