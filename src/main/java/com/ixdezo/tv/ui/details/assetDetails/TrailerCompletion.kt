package com.ixdezo.tv.ui.details.assetDetails

/**
 * Whether the details screen's trailer has played (B): set when playback ends, cleared when
 * the play/pause key restarts the trailer instead of expanding it.
 */
class TrailerCompletion(@JvmField var B: Boolean = false)
