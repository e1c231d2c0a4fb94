package app.tv.dispatch

// Piece: the subscription-info repository the injector's other version made its live-seek helper; waits in src/pending/java.
/*
 import subscriptioninfo.UserSubscriptionInfoRepository
*/
// Piece: the VAST ad controller and screen resolver of another version; the start's AppComponent builds no VAST controller; waits in src/pending/java.
/*
 import vastads.VastAdController
 import vastlive.VastLiveScreenResolver
*/
            // Piece: reads of component providers the start's AppComponent does not hold (their results are dropped), read by no line of the tree; waits in src/pending/java.
/*
            appComponent.topPanelChangerAppLinkProvider.get()
*/
            // Piece: reads of component providers the start's AppComponent does not hold (their results are dropped), read by no line of the tree; waits in src/pending/java.
/*
            appComponent.playbackMapperProvider.get()
*/
            // Piece: reads of component providers the start's AppComponent does not hold (their results are dropped), read by no line of the tree; waits in src/pending/java.
/*
            appComponent.accountErrorToastProvider.get()
            appComponent.analyticsFlowEventProvider.get()
*/
            // Piece: reads of component providers the start's AppComponent does not hold (their results are dropped), read by no line of the tree; waits in src/pending/java.
/*
            appComponent.userSubscriptionRepository()
*/
            // Piece: reads of component providers the start's AppComponent does not hold (their results are dropped), read by no line of the tree; waits in src/pending/java.
/*
            appComponent.vastConfigurationResolverProvider.get()
*/
            // Piece: the VAST ad controller and screen resolver of another version; the start's AppComponent builds no VAST controller; waits in src/pending/java.
/*
            val vastConfigManager = appComponent.vastConfigManagerProvider.get()
            val galveZoController = appComponent.galveZoControllerProvider.get()
            val eventLogger = appComponent.eventLoggerProvider.get()
            val trackSelectorHelper = appComponent.trackSelectorHelperProvider.get()
            val adPreloadController = appComponent.adPreloadControllerProvider.get()
            val midRollUrlProvider = appComponent.midRollUrlProviderProvider.get()
            // The VAST ad controller is built here from the ad-related providers rather than taken
            // from the component.
            val adController = VastAdController(vastConfigManager, galveZoController, adPreloadController, trackSelectorHelper, eventLogger, midRollUrlProvider)
            liveFragment.vastLiveScreenResolver = VastLiveScreenResolver(adController, 0)
*/
