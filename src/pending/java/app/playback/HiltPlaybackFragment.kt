package app.playback

// Piece: imports only the other version's fields use; waits in src/pending/java.
/*
 import app.common.DefaultPluginFactory
*/
// Piece: imports only the other version's fields use; waits in src/pending/java.
/*
 import app.playback.mapper.ContentImageMapper
*/
// Piece: imports only the other version's fields use; waits in src/pending/java.
/*
 import app.player.PluginsConfig
*/
// Piece: imports only the other version's fields use; waits in src/pending/java.
/*
 import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
*/
// Piece: the other version's fields of the player screen (image mapper, plugins config, blocking, sport-event callbacks), which the start's VodPlaybackFragment does not hold; waits in src/pending/java.
/*
            val imageUrlResolver = singletonComponent.imageUrlResolverProvider.get()
            val mapper = ImagePoolMapper()
            vodPlaybackFragment.imageSizeProvider = ContentImageMapper(0, imageUrlResolver, mapper)
            val pluginsConfig = PluginsConfig()
            pluginsConfig.pluginFactory = DefaultPluginFactory()
            vodPlaybackFragment.pluginsConfig = pluginsConfig
            fragmentComponent.navigationSchedulerProvider.get()
            vodPlaybackFragment.blockingTypeListener =
                singletonComponent.blockingTypeListenerProvider.get()
            vodPlaybackFragment.sportEventUpdateCallback =
                singletonComponent.sportEventUpdateCallbackProvider.get()
*/
// Piece: the other version's fields of the player screen (image mapper, plugins config, blocking, sport-event callbacks), which the start's VodPlaybackFragment does not hold; waits in src/pending/java.
/*
            vodPlaybackFragment.sportEventColumnProvider =
                singletonComponent.sportEventColumnProviderProvider.get()
*/
