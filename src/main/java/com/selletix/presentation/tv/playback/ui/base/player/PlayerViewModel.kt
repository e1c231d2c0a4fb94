package com.selletix.presentation.tv.playback.ui.base.player

// The live player screen also names its view model base PlayerViewModel; PlaybackViewModel is that base class.
typealias PlayerViewModel = PlaybackViewModel
