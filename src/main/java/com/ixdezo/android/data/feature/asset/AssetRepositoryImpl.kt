/*
 * Serves asset data by combining a remote API, a database and a local cache that it delegates to.
 * Watch-list calls go to the network first, and only on success do they update the favorite flag
 * and group membership inside a database transaction. Live-state getters and setters forward to
 * the local cache. Clearing the database runs either detached on the io scheduler or as a
 * Completable.
 */
package com.ixdezo.android.data.feature.asset

import android.database.sqlite.SQLiteConstraintException
import remote.AssetApi
import app.cache.AssetLocalCache
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.AssetsContentGroups
import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.play.DeviceCapabilities
import app.device2.DeviceCompat
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Completable
import remote.FavoritesApi
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import asset.AssetRepository

class AssetRepositoryImpl(
    val assetsDb: AssetsDb,
    val api: AssetApi,
    private val localCache: AssetLocalCache,
    private val globalDisposable: CompositeDisposable,
    private val deviceCompat: DeviceCompat
) : AssetLocalCache by localCache, AssetRepository {

    override fun subscribeAssets() {
        // Every table is cleared off the main thread and both outcomes are ignored; adding the
        // subscription to globalDisposable lets disposing that container cancel the work.
        val disposable: Disposable = Single.fromCallable { assetsDb.clearAllTables() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                {}
            )
        globalDisposable.add(disposable)
    }

    // The same clearing as subscribeAssets, as a Completable the caller chains and waits for.
    override fun reset(): Completable = Completable.fromAction { assetsDb.clearAllTables() }

    fun addToWatchList(assetId: String): Single<*> {
        Timber.d("addToWatchList($assetId")
        // The database changes only after the API call succeeds, and the returned Single still
        // emits the API result unchanged.
        return api.requestAddToWatchList(assetId).doOnSuccess { runAssetTransaction(assetId, true) }
    }

    fun runAssetTransaction(assetId: String, isAdd: Boolean) {
        // Both branches pass isAdd through, so the flag write and the group change run inside one
        // database transaction.
        when (isAdd) {
            false -> assetsDb.runInTransaction { removeAssetFromGroup(assetId, false) }
            true -> assetsDb.runInTransaction { removeAssetFromGroup(assetId, true) }
        }
    }

    fun removeFromWatchList(assetId: String): Single<*> {
        Timber.d("REMOVED from watchlist($assetId)")
        return api.requestRemoveFromWatchList(assetId).doOnSuccess { runAssetTransaction(assetId, false) }
    }

    /**
     * Sets the favorite flag first, then either adds the asset to the latest group or deletes its
     * entry there.
     */
    fun removeAssetFromGroup(assetId: String, isAdd: Boolean) {
        assetsDb.assetWriteDao().setAssetFavoriteFlag(assetId, isAdd)
        if (isAdd) {
            addAssetToGroup(assetId = assetId)
            return
        }

        // With no latest data, only the flag change made above remains.
        val uuid: String = assetsDb.assetDao().latestData()?.uuid ?: return
        // deleteEntry returns a count, so a value above zero means an entry was removed.
        val result: Int = assetsDb.assetDao().deleteEntry(uuid, assetId)
        Timber.tag("ASSET_DB")
        Timber.d("remove (${assetId}) from ${uuid}. Result: ${result > 0}")
    }

    fun addAssetToGroup(assetId: String) {
        val uuid: String = assetsDb.assetDao().latestData()?.uuid ?: return
        val latestAddTime: Long = assetsDb.assetDao().getLatestInsertTime(uuid)
        // The new time is one less than what getLatestInsertTime returns, so 1000 gives 999; a
        // value of zero or less falls back to the current clock.
        val time: Long = if (latestAddTime <= 0) System.currentTimeMillis() else latestAddTime - 1
        val entry = AssetsContentGroups(uuid, assetId, time)

        // A constraint violation is turned into -1 and logged as a failure instead of being
        // thrown, so the surrounding transaction continues.
        val result: Int = try {
            assetsDb.assetDao().insert(entry).toInt()
        } catch (ex: SQLiteConstraintException) {
            -1
        }
        Timber.tag("ASSET_DB")
        Timber.d("add ($assetId) to ${uuid}. Result: ${result > 0}")
    }

    /**
     * These overrides forward EPG, program and last-watched values to localCache under its own
     * method names.
     */
    override fun setEpg(epg: Epg) {
        localCache.postEpg(epg)
    }

    override fun getEpg() = localCache.getEpg()

    override fun setProgram(program: Program) {
        localCache.pushProgram(program)
    }

    override fun getProgram() = localCache.getProgram()

    override fun setCachedFlag(id: String, flag: Boolean) {
        localCache.saveLastWatchedChannel(id, flag)
    }

    override fun setCachedValue(name: String) {
        localCache.saveLastWatchedLiveCg(name)
    }

    override fun getCachedId(): String? = localCache.getLastWatchedChannel()

    override fun getCachedName(): String? = localCache.getLastWatchedLiveCg()

    override suspend fun checkManifestAvailability(assetId: String, slMimeType: String) {
        // Device capabilities are read on the IO dispatcher, and the API call then runs in the
        // caller's context.
        val capabilities: DeviceCapabilities = withContext(Dispatchers.IO) {
            deviceCompat.getDeviceCapabilities()
        }
        api.checkManifestAvailability(assetId, slMimeType, capabilities)
    }

    override fun getAssetDetails(assetId: String): Single<Asset> = api.requestAsset(assetId, null)

    // The favorites requests go to the same network service, which serves the favorites API too.
    override fun addToFavorites(assetId: String): Completable =
        (api as FavoritesApi).requestAddToFavorites(assetId).ignoreElement()

    /**
     * As with adding, the Single's value is dropped, but a failure still reaches the caller.
     */
    override fun removeFromFavorites(assetId: String): Completable =
        (api as FavoritesApi).requestRemoveFromFavorites(assetId).ignoreElement()
}
