/*
 * Turns a PlaybackBridge's untyped state into two app-side results: buildComponent treats state as
 * the App and builds a new AppComponent from newly made module instances, and toPlaybackSource
 * treats state as a UserPrefsDecorator and maps a domain PlayableInfo into the player's
 * ExoPlayableInfo. Each method casts state only when it is called, so the caller must have stored
 * a value of the type that method expects, or the cast throws ClassCastException. Neither shown
 * method reads kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback6

import com.ixdezo.android.domain.model.live.epg.PlayType
import com.ixdezo.android.domain.model.play.LockedQuality
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.android.domain.model.play.QualityLockInfo
import com.ixdezo.tv.App
import com.brimetec.data.local.UserPrefsDecorator


import tv.oneplusone.player.core.model.ExoPlayType
import app.di.AppComponent
import app.media.item.ExoAudioTrack
import app.media.item.ExoPlayableInfo
import app.media.item.ExoTrack as ExoSource
import app.media.item.UserDefaults
import app.media.item.ExoSubtitle
import feature.FeatureModule
import playermodule.PlayerModule
import data.DataModule
import storage.StorageModule

class PlaybackBridge {

    @JvmField
    val kind: Int

    /**
     * This is public and mutable, so any holder can swap it; each method casts whatever value it
     * holds at the moment of the call.
     */
    @JvmField
    var state: Any? = null


    /**
     * Both values are stored exactly as given, with no checks; a wrong state type only fails
     * later, inside the method that casts it.
     */
    constructor(state: Any?, kind: Int) {
        this.kind = kind
        this.state = state
    }



    /**
     * Every call makes new module instances and a new AppComponent, so two calls never share
     * module objects.
     */
    fun buildComponent(): AppComponent {
        // This cast is the only place buildComponent reads state.
        val googleServicesModule = appcontext.ContextModule(this.state as App, 0.toShort())
        val deviceModule = core.CoreModule()
        val deviceInfoModule = core.CoreBindingsModule()
        val sharedModule13 = storage.StorageModule()
        val dataSourceModule0 = config.ConfigModule()
        val dataRepositoryModule0 = config.ConfigFactory(0)
        val networkModule = feature.FeatureModule()
        val dataProviderModule0 = config.ContextConfig()
        // The same module class can appear several times with different integer arguments
        // (DataModule with 22, 14, 23, 11 and 15), and each one is a separate instance passed in
        // its own slot.
        val commonModule22 = data.DataModule(22)
        val dataServiceModule0 = app.storage3.ConfigProvider(0)
        val analyticsModule14 = mapper.MapperModule()
        val mediaModule22 = tracking.TrackingMapper(22)
        val dataServiceModule3 = app.storage3.ConfigProvider(3)
        val storageModule1 = bindings.BindingsModule()
        val systemModule22 = mapping.IndexedMapper(22)
        val dataProviderModule28 = config.ContextConfig()
        val sharedModule10 = storage.StorageModule()
        val commonModule14 = data.DataModule(14)
        val playerModule = ui.UiModule()
        val playerFactoryModule = ui.UiBindingsModule()
        val playerStoreModule = ui.UiProvidersModule()
        val playerServiceModule = ui.UiServicesModule()
        val mediaModule14 = tracking.TrackingMapper(14)
        val layoutModule1 = resources.ResourceMapper(1)
        val layoutBindingsModule1 = resources.ResourceModule()
        val remoteModule = playermodule.PlayerModule()
        val servicesModule22 = factory.IndexedFactory(22)
        val remoteApiModule = playermodule.PlayerBindingsModule()
        val storageModule26 = bindings.BindingsModule()
        val dataSourceModule1 = config.ConfigModule()
        val dataProviderModule4 = config.ContextConfig()
        val dataRepositoryModule1 = config.ConfigFactory(1)
        val systemModule14 = mapping.IndexedMapper(14)
        val servicesModule14 = factory.IndexedFactory(14)
        val tracingModule22 = logging.LoggerModule()
        val sharedModule22 = storage.StorageModule()
        val analyticsModule23 = mapper.MapperModule()
        val tracingModule14 = logging.LoggerModule()
        val analyticsModule17 = mapper.MapperModule()
        val featureModule = navigation.NavigationModule()
        val commonModule23 = data.DataModule(23)
        val networkClientModule = feature.FeatureConfigModule()
        val commonModule11 = data.DataModule(11)
        val dataProviderModule1 = config.ContextConfig()
        val mediaModule23 = tracking.TrackingMapper(23)
        val sharedModule14 = storage.StorageModule()
        val dataServiceModule1 = app.storage3.ConfigProvider(1)
        val layoutModule3 = resources.ResourceMapper(3)
        val layoutBindingsModule3 = resources.ResourceModule()
        val networkCacheModule = feature.FeatureFlagsModule()
        val analyticsModule15 = mapper.MapperModule()
        val storageModule2 = bindings.BindingsModule()
        val layoutModule2 = resources.ResourceMapper(2)
        val commonModule15 = data.DataModule(15)
        val servicesModule20 = factory.IndexedFactory(20)
        val layoutBindingsModule2 = resources.ResourceModule()
        val dataModule = config.ConfigBindings()
        val mediaModule11 = tracking.TrackingMapper(11)
        val servicesModule23 = factory.IndexedFactory(23)
        val networkInterceptorModule = feature.FeatureHostModule()
        val tracingModule23 = logging.LoggerModule()
        val sharedModule23 = storage.StorageModule()
        val analyticsModule24 = mapper.MapperModule()
        // The arguments are positional, so they follow AppComponent's parameter order rather than
        // the order the locals were made in; for example, googleServicesModule is made first but
        // passed fourth, so reordering this list changes which module fills which slot.
        return AppComponent(
            deviceModule, deviceInfoModule, sharedModule13, googleServicesModule, dataSourceModule0,
            dataRepositoryModule0, networkModule, dataProviderModule0, commonModule22, dataServiceModule0,
            analyticsModule14, mediaModule22, dataServiceModule3, storageModule1, systemModule22,
            dataProviderModule28, sharedModule10, commonModule14, playerModule, playerFactoryModule,
            playerStoreModule, playerServiceModule, mediaModule14, layoutModule1, layoutBindingsModule1,
            remoteModule, servicesModule22, remoteApiModule, storageModule26, dataSourceModule1,
            dataProviderModule4, dataRepositoryModule1, systemModule14, servicesModule14, tracingModule22,
            sharedModule22, analyticsModule23, tracingModule14, analyticsModule17, featureModule,
            commonModule23, networkClientModule, commonModule11, dataProviderModule1, mediaModule23,
            sharedModule14, dataServiceModule1, layoutModule3, layoutBindingsModule3, networkCacheModule,
            analyticsModule15, storageModule2, layoutModule2, commonModule15, servicesModule20,
            layoutBindingsModule2, dataModule, mediaModule11, servicesModule23, networkInterceptorModule,
            tracingModule23, sharedModule23, analyticsModule24
        )
    }


    fun toPlaybackSource(source: PlayableInfo): ExoPlayableInfo {
        val exoContentId = source.contentId
        // Each file becomes one source, in the same order; a file with no language gets an empty
        // id, and one with no resolution gets width -1 and height -1.
        val exoSources = source.files.map { ExoSource(it.url, it.language?.id.orEmpty(), it.resolution?.width ?: -1, it.resolution?.height ?: -1, it.drmInfo) }
        // Subtitles with a null url are filtered out before the !!, so that assertion cannot throw
        // here; a null subtitle list gives an empty list.
        val exoSubtitles = source.subtitles?.filter { it.url != null }?.map { ExoSubtitle(it.language.id, it.language.title, it.language.name, it.url!!) } ?: emptyList()
        // A track is marked when its id matches the first file's language. With no files, no
        // track is marked.
        val exoAudioLocalizations = source.audioLocalizations?.map { ExoAudioTrack(languageId = it.id, name = it.language, isSelected = source.files.firstOrNull()?.let { r -> r.language?.id == it.id } == true) } ?: emptyList()
        // User defaults come from state on each call, not from source.
        val exoUserDefaults = (state as UserPrefsDecorator).getUserDefaults()
        // A null playType is treated as VIDEO, and because this when has no else, adding a
        // PlayType constant stops this from compiling until it gets a branch.
        val exoPlayType = when(source.playType ?: PlayType.VIDEO) {
            PlayType.VIDEO -> ExoPlayType.VIDEO
            PlayType.LIVE -> ExoPlayType.LIVE
            PlayType.SILENCE -> ExoPlayType.SILENCE
            PlayType.AD -> ExoPlayType.AD
        }
        val exoPlayableLastPositionSec = source.lastPositionSec
        val exoPlayableNeedToResolveUrl = source.needToResolveUrl
        val exoAutoPlay = source.isAutoPlay
        val exoPlaybackConfig = source.playbackConfig
        // The main url is the first file's url, or an empty string when there are no files, which
        // matches the audio marking above.
        val exoUrl = source.files.firstOrNull()?.url.orEmpty()
        // With no tierQuality, qualityLock is null. Otherwise each locked value fills both
        // LockedQuality arguments, and a null upsellTierRequired counts as false.
        val tierQuality = source.tierQuality?.let {
            QualityLockInfo(it.available.map { it1 -> it1.value }, it.locked.map { it1 -> LockedQuality(it1.value, it1.value) }, it.upsellTierRequired == true) }
        // isResetState is always true and downloadSettings is always the same fixed UserDefaults,
        // whatever source holds.
        return ExoPlayableInfo(
            exoContentId,
            exoUrl,
            exoSources,
            exoAudioLocalizations,
            exoSubtitles,
            exoUserDefaults,
            exoPlayableLastPositionSec,
            isResetState = true,
            isNeedToResolve = exoPlayableNeedToResolveUrl,
            isAutoPlay = exoAutoPlay,
            playType = exoPlayType,
            downloadSettings = UserDefaults("", -1, -1, "", "Unset", false),
            playbackConfig = exoPlaybackConfig,
            qualityLock = tierQuality
        )
    }


}
