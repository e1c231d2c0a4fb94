package com.selletix.presentation.tv.playback.ui.base.player

// The live player screen also names its base PlayerFragment; AbstractPlaybackFragment is that base class.
typealias PlayerFragment<VM, P> = AbstractPlaybackFragment<VM, P>
