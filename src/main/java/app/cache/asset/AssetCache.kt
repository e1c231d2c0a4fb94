/*
 * Acts as an AssetLocalCache by passing every last-watched channel, last-watched content group,
 * program, EPG and channel-stream call straight to the wrapped localCache. It also writes assets
 * into assetsDb. insertAssetsWithConflicts inserts asset rows through a write DAO and updates any
 * rows it could not insert. insertContentGroupAssets then links each asset uuid to the cache key.
 * AssetInsertTask runs these two steps in that order.
 */
package app.cache.asset

import app.database.adapter.AssetWriteDao as BaseAssetDao
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.AssetsContentGroups
import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program
import remote.ContentApi as ContentGroupsApi
import app.cache.AssetLocalCache
import timber.log.Timber
import io.reactivex.Observable

abstract class AssetCache(
    val contentApi: ContentGroupsApi,
    val localCache: AssetLocalCache,
    val assetsDb: AssetsDb,
) : AssetLocalCache {

    override fun saveLastWatchedLiveCg(cacheKey: String?) {
        localCache.saveLastWatchedLiveCg(cacheKey)
    }


    override fun getLastWatchedChannel(): String? {
        return localCache.getLastWatchedChannel()
    }

    override fun getLastWatchedLiveCg(): String? {
        return localCache.getLastWatchedLiveCg()
    }

    /**
     * Builds one association per asset in list order, so duplicate assets give duplicate links. An
     * empty list inserts nothing and logs a count of 0.
     */
    fun insertContentGroupAssets(cacheKey: String, assets: ArrayList<Asset>) {
        val associations = ArrayList<AssetsContentGroups>(assets.size)
        for (asset in assets) {
            associations.add(AssetsContentGroups(cacheKey, asset.uuid))
        }
        val result = assetsDb.assetDao().insert(associations)
        val logger = Timber.Forest
        // A Timber tag set through Forest applies only to the next log call on the same thread, so
        // each log below sets its tag again.
        logger.tag("ASSET_DB")
        logger.d("Inserted " + result.size + " content data for groupId {" + cacheKey + "} into DB")
    }

    override fun pushProgram(program: Program) {
        localCache.pushProgram(program)
    }

    override fun getProgram(): Program? {
        return localCache.getProgram()
    }

    override fun postEpg(epg: Epg) {
        localCache.postEpg(epg)
    }

    override fun saveLastWatchedChannel(cacheKey: String?, flag: Boolean) {
        localCache.saveLastWatchedChannel(cacheKey, flag)
    }

    override fun getChannelSubject(): Observable<String> {
        return localCache.getChannelSubject()
    }

    override fun getEpg(): Epg? {
        return localCache.getEpg()
    }

    companion object {
        /**
         * Each insert result lines up by index with the asset passed in. For example, inserting
         * [a, b, c] and getting back [5, -1, 7] makes b the only conflict, and b then goes through
         * updateAll.
         */
        fun insertAssetsWithConflicts(cacheKey: String, assets: ArrayList<Asset>, writeDao: BaseAssetDao) {
            val insertResult = writeDao.insert(assets)
            val logger = Timber.Forest
            logger.tag("ASSET_DB")
            logger.d("{" + cacheKey + "} -> try to insert " + insertResult.size + " assets into DB")
            // A negative row id means the asset was not inserted and has to be updated instead
            val conflicts = ArrayList<Asset>()
            var index = 0
            for (result in insertResult) {
                // The post-increment pairs the current result with the asset at the same position
                // before moving on.
                val position = index++
                val asset: Asset? = if ((result as Long) < 0L) {
                    assets[position]
                } else {
                    null
                }
                if (asset != null) {
                    conflicts.add(asset)
                }
            }
            // The names are collected only for the log line below. That line prints the list of
            // names, not a count.
            val conflictNames = ArrayList<Any?>(conflicts.size)
            val logger2 = Timber.Forest
            logger2.tag("ASSET_DB")
            for (conflict in conflicts) {
                conflictNames.add(conflict.name)
            }
            logger2.d("{" + cacheKey + "} -> conflicts size  " + conflictNames)
            // updateAll is called even when no conflicts were found, and its result is only
            // logged.
            val updateResult = writeDao.updateAll(conflicts)
            val loggerResult = Timber.Forest
            loggerResult.tag("ASSET_DB")
            loggerResult.d("{" + cacheKey + "} -> update result size  " + updateResult)
        }
    }
}
