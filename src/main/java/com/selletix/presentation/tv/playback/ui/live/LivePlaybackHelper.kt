package com.selletix.presentation.tv.playback.ui.live

/**
 * The player screens' live playback helper (AbstractPlaybackFragment.livePlaybackHelper), from the application
 * component. Nothing in the tree reads a member of it.
 */
class LivePlaybackHelper
