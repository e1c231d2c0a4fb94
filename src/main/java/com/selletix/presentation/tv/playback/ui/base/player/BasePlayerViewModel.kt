package com.selletix.presentation.tv.playback.ui.base.player

// The player view models name their base BasePlayerViewModel; PlaybackViewModel is that base class.
typealias BasePlayerViewModel = PlaybackViewModel
