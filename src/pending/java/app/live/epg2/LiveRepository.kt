package app.live.epg2

import remote.ContentApi
import api.LiveApi
import app.cache.asset.AssetCache
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import app.build.config.ReleaseHelper
import functions.FloatTolerance
import app.cache.AssetLocalCache
import source.LiveSource

class LiveRepository(
    contentApi: ContentApi,
    val liveApi: LiveApi,
    localCache: AssetLocalCache,
    assetsDb: AssetsDb,
    deviceInfoProvider: ReleaseHelper
) : AssetCache(
    contentApi,
    localCache,
    assetsDb
), LiveSource {
    val helper = FloatTolerance(5)
}
