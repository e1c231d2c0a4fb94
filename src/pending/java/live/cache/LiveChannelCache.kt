package live.cache

// Piece: imports of the cache members (fenced below); waits in src/pending/java.
/*
 import callbacks.CallbackLambda
*/
// Piece: imports of the cache members (fenced below); waits in src/pending/java.
/*
 import daoqueries.TableStatement
*/
// Piece: imports of the cache members (fenced below); waits in src/pending/java.
/*
 import mappers.ResultMapper
 import mapping.ListMapping
 import onboarding.OnboardingDataParser
 import queries.ContentGroupStatement
*/
// Piece: the cache source and local data source supertypes, whose members wait fenced below: what no line of the tree calls waits here; clear and invalidateReasons stand in the built class, clear over Room's public blocking write since its table statement is declared nowhere.
/*
) : ChannelBackfillCache, ChannelBackfillSource {
*/
// Piece: the cache members (emptyValue, save, prepare, clear, readCache, invalidateReasons, isStale, clearKey, loadRemote, parseOnboarding): what no line of the tree calls waits here; clear and invalidateReasons stand in the built class, clear over Room's public blocking write since its table statement is declared nowhere.
/*
    /**
     * The empty list is returned as the empty value, so callers get a list and never null.
     */
    override fun emptyValue(): Any = empty

    /**
     * Writes the channels under the key's content group, then returns a Single that runs the
     * per-key callbacks and maps to the saved channel list.
     */
    override fun save(data: Any, key: IncidentReason): Single<*> {
        val channels = data as List<*>
        val config = key as ContentGroupChannelList
        Logger2.tag = TAG
        val contentGroupId = config.groupId
        Logger2.debug("Add to cache $contentGroupId")

        eventBus.epgTrace()?.onEvent(ChannelCacheSaveStart.INSTANCE)

        // Assumes the concrete repository, because its assetsDb is needed for the transaction.
        val repository = channelRepository as ChannelRepositoryImpl
        // An empty list opens no transaction, so nothing is written for it.
        if (channels.isNotEmpty()) {
            // The write runs inside one Room transaction, so the group's rows change all at once.
            repository.assetsDb.runInTransaction(ai.b_2(repository, contentGroupId, channels, 3))
        }

        val saved = Single.just(Unit)
        // The first callback on the key is attached with variant 0.
        val onSaved = ij0.c_2(saved, ConsumerAdapter(2, CacheKeyCallback(config, 0)), 0)
        // The second callback on the key is attached with variant 2 of the wrapper.
        val onFailed = ij0.c_2(onSaved, ConsumerAdapter(3, CacheKeyCallback(config, 1)), 2)
        val mapped = gj0.g_2(2, onFailed, FunctionAdapter(ListMapping(4, channels), 23))
        // The last step hands the result back to this cache through CallbackLambda variant 1.
        return ij0.c_2(mapped, ConsumerAdapter(4, CallbackLambda(this, 1)), 2)
    }

    override fun prepare(key: IncidentReason) {
        key as ContentGroupChannelList
    }

    /**
     * Runs a write statement over the live channel cache table and discards the returned row
     * count.
     */
    override fun clear() {
        Logger2.tag = TAG
        Logger2.debug("Clear cache from cache_content_group_live_channel")
        val dao = (channelRepository as ChannelRepositoryImpl).assetsDb.assetDao() as AssetDaoImpl2
        (androidx.room.util.performBlocking(dao.db, false, true, TableStatement(6)) as Number).toInt()
    }

    /**
     * Watches the Room tables for the group and takes the first emission as the cached result.
     */
    override fun readCache(key: IncidentReason): Single<*> {
        val request = key as ContentGroupChannelList
        val contentGroupCode = request.groupId
        val db: AssetsDb = (channelRepository as ChannelRepositoryImpl).assetsDb
        // Live-specific groups pick query variant 0, and all other groups pick variant 1.
        val liveSpecific = ContentGroup.isLiveSpecific(contentGroupCode)
        // LATEST keeps only the newest table snapshot when the consumer lags behind.
        val strategy = BackpressureStrategy.LATEST

        // Both branches watch the same tables and differ only in the query variant.
        val flowable: Flowable<*>
        if (liveSpecific) {
            val dao = db.assetDao() as AssetDaoImpl2
            val roomDb = dao.db
            // The query re-emits whenever either of these tables changes.
            val tables = arrayOf("asset_with_content_group", "live_channel")
            val query = LiveChannelQuery(contentGroupCode, dao, 0)
            val flow = com.bumptech.glide.d_2.r(roomDb, tables, query)
            val collector = ce0.b_2(flow, 6)
            val queryContext = roomDb.queryContext
            val subscriber = kotlinx.coroutines.rx2.b_2(queryContext, collector)
            flowable = io.reactivex.internal.operators.observable.c_2(subscriber).toFlowable(strategy)
        } else {
            val dao = db.assetDao() as AssetDaoImpl2
            val roomDb = dao.db
            val tables = arrayOf("asset_with_content_group", "live_channel")
            val query = LiveChannelQuery(contentGroupCode, dao, 1)
            val flow = com.bumptech.glide.d_2.r(roomDb, tables, query)
            val collector = ce0.b_2(flow, 6)
            val queryContext = roomDb.queryContext
            val subscriber = kotlinx.coroutines.rx2.b_2(queryContext, collector)
            flowable = io.reactivex.internal.operators.observable.c_2(subscriber).toFlowable(strategy)
        }

        // Only the first emission is taken, so the returned Single completes after one read.
        val first = fj0.n_2(flowable, 0)
        val resultLambda = ChannelResultLambda(request, this)
        return io.reactivex.internal.operators.single.c_2(first, FunctionAdapter(resultLambda, 28), 0)
    }

    override fun invalidateReasons(): List<*> = invalidationKeys

    /**
     * Reads the stored epoch for the group and compares it with the timestamp. Stale is the
     * negation of that check.
     */
    override fun isStale(key: IncidentReason, timestamp: Long): Boolean {
        val contentGroupId = (key as ContentGroupChannelList).groupId
        val repository = channelRepository as ChannelRepositoryImpl
        val dao = repository.assetsDb.assetDao() as AssetDaoImpl2
        val cachedEpoch = (androidx.room.util.performBlocking(dao.db, true, false, ContentGroupStatement(contentGroupId, 6)) as Number).toLong()
        return !x4_2.u(cachedEpoch, timestamp)
    }

    override fun clearKey(key: IncidentReason): Single<*> {
        val trigger = key as ContentGroupChannelList
        Logger2.tag = TAG
        val contentGroupId = trigger.groupId
        Logger2.debug("Clear cache from cache_content_group_live_channel by key $contentGroupId")
        val repository = channelRepository as ChannelRepositoryImpl
        val dao = repository.assetsDb.assetDao() as AssetDaoImpl2
        (androidx.room.util.performBlocking(dao.db, false, true, ContentGroupStatement(contentGroupId, 7)) as Number).toInt()
        val done = Single.just(Unit)
        return gj0.g_2(2, done, FunctionAdapter(ResultMapper(17), 22))
    }

    /**
     * Fetches every asset of the group in a single page, starting at offset 0 with Int.MAX_VALUE
     * as the limit.
     */
    override fun loadRemote(key: IncidentReason): Single<*> {
        val config = key as ContentGroupChannelList
        val contentGroupId = config.groupId
        // A tracer is optional, so the event is skipped when none is set.
        eventBus.epgTrace()?.onEvent(RequestRemoteChannelEvent(contentGroupId))
        val response = contentApi.requestAssetsByContentGroup(contentGroupId, 0, Int.MAX_VALUE)
        val mapped = gj0.g_2(2, response, FunctionAdapter(ResultMapper(16), 26))
        val resultLambda = ChannelResultLambda(this, config)
        return io.reactivex.internal.operators.single.c_2(mapped, FunctionAdapter(resultLambda, 27), 0)
    }

    override fun parseOnboarding(asset: String): OnboardingData {
        return OnboardingDataParser.parse(asset)
    }
*/
