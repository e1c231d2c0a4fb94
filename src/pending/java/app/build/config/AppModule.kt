/*
 * Supplies static factory functions for dependency wiring, each building one object from the
 * dependencies passed in. The Context taken from the device environment feeds the Firebase,
 * preferences, resource and database providers, and the database then feeds the asset repository.
 * The tier-promotion state and the playback event holder made here are inputs to the analytics
 * logger provider. The payment state feeds the promo order tracker. Every provider is a @JvmStatic
 * companion function, so Java callers can invoke it as a static method on AppModule.
 */
package app.build.config

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.device2.DeviceCompat
import app.device3.DeviceEnvironment
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupRowPreviewCreator
import app.media.MediaComponentFactory
import app.preview4.PreviewMapper
import app.serial.AnalyticsTracker
import app.vast.model.PlaybackEventHolder
import analytics2.AnalyticsLogger
import analytics2.AnalyticsPropertiesManager
import analytics2.AnalyticsServiceProvider
import navigation.NavigationEventDataHolder
import analyticsholder.RemotePlaybackControlButtonTypeClickHolder
import remote.AssetApi
import asset.AssetRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.selletix.presentation.tv.core.xml.transferred.analytics.usecase.TierPromotionViewLogState
import com.ixdezo.android.data.feature.asset.AssetRepositoryImpl
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import content.banner.LiveChannelsSource
import com.brimetec.data.repository.SubscriptionContentAreaRepository as ContentAreaRepository
import io.reactivex.disposables.CompositeDisposable
import firebase.FirebaseLogger
import firebase.FirebaseTracker
import javax.inject.Provider
import modules.ContentModuleInstance
import modules.ModuleInstance
import payment.callback.PaymentResultListener
import promoorder.PaymentState
import promotracking.PromoOrderTracker
import app.cache.AssetLocalCache
import repository.LiveAreaRepository
import resources.ResourceProvider

abstract class AppModule : Provider<Any> {
    companion object {
        @JvmStatic
        fun provideContext(deviceEnvironment: DeviceEnvironment): Context {
            // Every provider below that takes a Context can be given the one returned here, so
            // they all share the environment's context.
            return deviceEnvironment.context
        }

        @JvmStatic
        fun provideAnalyticsManager(
            moduleInstance: ModuleInstance,
            analyticsServiceLoggerProvider: AnalyticsServiceProvider,
            analyticsPropertiesManager: AnalyticsPropertiesManager,
            navigationEventDataHolder: NavigationEventDataHolder,
            succeedPurchaseAnalyticsManager: PaymentResultListener,
            remotePlaybackControlButtonTypeClickHolder: RemotePlaybackControlButtonTypeClickHolder,
            lastPlayOriginHolder: PlaybackEventHolder,
            shouldLogTierPromotionViewUseCase: TierPromotionViewLogState
        ): AnalyticsLogger {
            // Arguments are passed by position, so their order must follow the AnalyticsLogger
            // constructor, not this function's parameter list, where the purchase listener comes
            // before the remote-control click holder.
            return AnalyticsLogger(
                analyticsServiceLoggerProvider,
                analyticsPropertiesManager,
                navigationEventDataHolder,
                remotePlaybackControlButtonTypeClickHolder,
                succeedPurchaseAnalyticsManager,
                lastPlayOriginHolder,
                shouldLogTierPromotionViewUseCase
            )
        }

        @JvmStatic
        fun provideCoreHelper(toolHelper: ToolHelper): ContentGroupRowPreviewCreator {
            return ContentGroupRowPreviewCreator()
        }

        @JvmStatic
        fun providePreviewMapper(toolHelper: ToolHelper): PreviewMapper {
            return PreviewMapper()
        }

        @JvmStatic
        fun provideFirebaseLogger(moduleInstance: ModuleInstance, context: Context): FirebaseLogger =
            FirebaseLogger(FirebaseAnalytics.getInstance(context))

        @JvmStatic
        fun provideFirebaseTracker(moduleInstance: ModuleInstance, context: Context): FirebaseTracker {
            val instance = FirebaseAnalytics.getInstance(context)
            // analyticsTracker is assigned after construction inside apply, so the tracker is
            // returned only once that field is set.
            return FirebaseTracker().apply {
                analyticsTracker = AnalyticsTracker(instance, 3)
            }
        }

        @JvmStatic
        fun provideContextWrapper(moduleInstance: ModuleInstance, context: Context): ResourceProvider {
            return ResourceProvider(context)
        }

        @JvmStatic
        fun provideSharedPreferences(moduleInstance: ModuleInstance, context: Context): SharedPreferences {
            // Mode 0 is Context.MODE_PRIVATE, and the fixed file name means every caller of this
            // provider reads and writes the same preferences file.
            return context.getSharedPreferences("main", 0)
        }

        @JvmStatic
        fun providePromoOrderTracker(
            moduleInstance: ModuleInstance,
            promoOrderIdProvider: PaymentState,
            analyticsServiceLoggerProvider: AnalyticsServiceProvider
        ): PromoOrderTracker {
            // The PaymentState given here is the kind providePromoOrderIdProvider creates, so the
            // tracker can read order data that other holders of that state write.
            return PromoOrderTracker(promoOrderIdProvider, analyticsServiceLoggerProvider)
        }

        @JvmStatic
        fun requireModule(moduleInstance: ModuleInstance) {

        }


        @JvmStatic
        fun provideTierPromotionViewUseCase(moduleInstance: ModuleInstance): TierPromotionViewLogState {
            // Each call creates a fresh state object, so the analytics logger and any other
            // consumer share it only if the caller caches this result.
            return TierPromotionViewLogState()
        }

        @JvmStatic
        fun provideAreaAggregator(
            moduleInstance: ContentModuleInstance,
            assetRepository: AssetRepository,
            liveAreaRepository: LiveAreaRepository,
            contentAreaRepository: ContentAreaRepository
        ): LiveChannelsSource {
            // The three repositories are handed over unchanged, and LiveChannelsSource combines
            // them into a single source.
            return LiveChannelsSource(assetRepository, liveAreaRepository, contentAreaRepository)
        }

        @JvmStatic
        fun provideLastPlayOriginHolder(mediaComponentFactory: MediaComponentFactory): PlaybackEventHolder {
            // Each call returns a new, empty holder, and the analytics logger reads the playback
            // origin from whichever instance it receives.
            return PlaybackEventHolder()
        }

        @JvmStatic
        fun providePromoOrderIdProvider(moduleInstance: ContentModuleInstance): PaymentState {
            return PaymentState()
        }

        @JvmStatic
        fun provideAssetsDb(moduleInstance: ModuleInstance, context: Context): AssetsDb = Room.inMemoryDatabaseBuilder(
            context,
            AssetsDb::class.java
        ).run {
            // If the schema version changes and no migration exists, Room drops and recreates the
            // tables instead of throwing, which loses only in-memory data here.
            fallbackToDestructiveMigration()
            build()
        }

        @JvmStatic
        fun provideAssetRepository(
            variantHelper: VariantHelper,
            assetsDb: AssetsDb,
            assetApi: AssetApi,
            localCache: AssetLocalCache,
            deviceCompat: DeviceCompat?,
            globalDisposable: CompositeDisposable
        ): AssetRepositoryImpl =
            AssetRepositoryImpl(
                assetsDb = assetsDb,
                api = assetApi,
                localCache = localCache,
                globalDisposable = globalDisposable,
                deviceCompat = deviceCompat
            )
    }
}
