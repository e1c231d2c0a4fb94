package com.selletix.presentation.tv.playback.ui.live.fragment

// Piece: the VAST ad screen resolver and player adapter of another version; the start's AppComponent builds no VAST controller; waits in src/pending/java.
/*
 import vastlive.VastLiveScreenResolver
 import vastplayer.VastPlayerAdapter
*/
    // Piece: the VAST ad screen resolver and player adapter of another version; the start's AppComponent builds no VAST controller; waits in src/pending/java.
/*
    @Inject lateinit var vastLiveScreenResolver: VastLiveScreenResolver
*/
        // Piece: the VAST ad screen resolver and player adapter of another version; the start's AppComponent builds no VAST controller; waits in src/pending/java.
/*
        val configModule = configProvider.configHolder.module
        val isVastEnabled =
                configModule.vastEnabled
                        ?: configModule.remoteConfig.getValue("feature_vast_enabled", Boolean::class) as Boolean
        // The VAST player adapter is attached only when a player already exists.
        if (isVastEnabled) {
            val resolver = vastLiveScreenResolver
            val components = exoPlayerController
            val adController = resolver.adController
            adController.screenResolver = resolver
            val player = components.player
            if (player != null) {
                adController.playerAdapter =
                        VastPlayerAdapter(player, adController.trackingFactory, adController.viewabilitySessionFactory)
            }
            lifecycle.addObserver(resolver)
        }
*/
