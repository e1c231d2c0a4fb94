/*
 * Clears registered local caches whenever an account, language, profile, purchase or externally
 * published invalidation event arrives. `init` wires each of these sources, and registers this
 * object as an order status listener, so that every event ends in `clearLocalDataSources` with a
 * matching `InvalidateReason`. That method merges both maps and clears, in the background, only
 * the entries whose own `invalidateReasons` include the reason. `registerLocalDataSource` fills
 * the map that every later clearing reads.
 */
package com.ixdezo.tv.cache

import datasource.LocalDataSource as AssetInfoRowPreviewCreator
import app.auth2.AuthRepository
import com.selletix.presentation.tv.packages.core.subscription.purchase.SubscriptionOrderHandler
import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl
import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
import datasource.LocalDataSource
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import locale.AppLanguageProvider
import timber.log.Timber
import app.logging.Logger2 as Logger
import orderstatus.OrderStatusListener as PurchaseChangeListener
import java.util.concurrent.TimeUnit

class ContentCacheManager(
    private val purchaseStatusSource: SubscriptionOrderHandler,
    private val loginRepository: AuthRepository,
    private val appLanguageProvider: AppLanguageProvider,
    private val clearCacheListener: ClearCacheWithReasonListenerImpl,
    private val switchProfileListener: PlaybackEventBuffer
) : PurchaseChangeListener {

    /**
     * Keyed by a caller-chosen string, so registering an existing key replaces the earlier source.
     */
    private val localDataSources = mutableMapOf<String, LocalDataSource>()
    internal val cacheEntries = mutableMapOf<String, AssetInfoRowPreviewCreator>()
    /**
     * The coroutine scope runs on the IO dispatcher and uses a `SupervisorJob`, so a failing child
     * coroutine does not cancel the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun clearLocalDataSources(reason: InvalidateReason) {
        // `Logger.tag` is shared state on the logger, so it is set again before each message to
        // keep the CACHE tag.
        Logger.tag = "CACHE"
        Logger.info("clearLocalDataSources: reason $reason")
        // Only entries registered for this reason are cleared
        (localDataSources + cacheEntries).entries.forEach { entry ->
            if (!entry.value.invalidateReasons().contains(reason)) {
                Logger.tag = "CACHE"
                Logger.info("Not invalidate cache for key ${entry.key} : reason $reason")
                return@forEach
            }
            // Each clear runs as its own `Completable` on the io scheduler, so this method returns
            // before the caches are empty, and an error in one entry is only logged without
            // stopping the others.
            Completable.fromAction {
                entry.value.clear()
            }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onComplete = {
                        Logger.tag = "CACHE"
                        Logger.info("Invalidate cache for key ${entry.key} : reason $reason")
                    },
                    onError = {
                        Logger.tag = "CACHE"
                        Logger.info("Error while invalidate cache for key ${entry.key} : reason $reason, error $it")
                    }
                )
        }
    }

    /**
     * Each call adds another full set of subscriptions, so repeated calls clear caches several
     * times per event.
     */
    fun init() {
        Timber.d("add listener : $this")
        purchaseStatusSource.suggestionRepository.addListener(this)

        // Every emission clears the ACCOUNT entries, whatever value it carries.
        loginRepository.observeAuth()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { clearLocalDataSources(InvalidateReason.ACCOUNT) }
        appLanguageProvider.appLanguage
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { clearLocalDataSources(InvalidateReason.LANGUAGE) }

        // `collect` suspends for as long as the scope lives and passes each published reason
        // through unchanged.
        scope.launch(Dispatchers.IO) {
            clearCacheListener.publicEvents.collect { reason ->
                clearLocalDataSources(reason)
            }
        }
        // Profile switch events clear the PROFILE entries; no `onError` handler is given here.
        switchProfileListener.stream
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onNext = { clearLocalDataSources(InvalidateReason.PROFILE) },
            )
    }

    override fun onOrderStatusChanged(hasPurchase: Boolean) {
        // Only a change to `true` clears the PURCHASE entries; `false` does nothing.
        if (hasPurchase) {
            clearLocalDataSources(InvalidateReason.PURCHASE)
        }
    }

    fun registerLocalDataSource(key: String, localDataSource: LocalDataSource) {
        localDataSources[key] = localDataSource
    }

    companion object {
        /**
         * One day is 86,400,000 ms and 23 hours is 82,800,000 ms.
         */
        val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L)
        val TWENTY_THREE_HOURS_MILLIS = TimeUnit.HOURS.toMillis(23L)
    }
}
