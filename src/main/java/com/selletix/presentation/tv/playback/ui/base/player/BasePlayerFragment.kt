package com.selletix.presentation.tv.playback.ui.base.player

// The player fragments name their base BasePlayerFragment; AbstractPlaybackFragment is that base class.
typealias BasePlayerFragment<VM, P> = AbstractPlaybackFragment<VM, P>
