package com.selletix.presentation.tv.playback.ui.live.playback

/**
 * The player screens' live playback delegate (AbstractPlaybackFragment.livePlaybackDelegate), from the
 * application component. Nothing in the tree reads a member of it.
 */
class LivePlaybackDelegate
