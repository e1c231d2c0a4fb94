package app.live.epg2

import remote.ContentApi
import api.LiveApi
import app.cache.asset.AssetCache
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import app.build.config.ReleaseHelper
import app.cache.AssetLocalCache
import com.ixdezo.android.data.util.logger.LogSenderType
import com.ixdezo.android.domain.model.live.epg.Program
import io.reactivex.internal.functions.Functions
import io.reactivex.disposables.CompositeDisposable
import app.logging.Logger2
import query.ProgramQuery
import io.reactivex.schedulers.Schedulers
import tasks.EpgLoadTask

/**
 * The live repository: the local-cache calls AssetCache forwards to localCache, the content-group
 * request, and on top the EPG loading and program reads (joined from PlayerSettingsStore, which was
 * the other half of this class).
 */
class LiveRepository(
    contentApi: ContentApi,
    val liveApi: LiveApi,
    localCache: AssetLocalCache,
    assetsDb: AssetsDb,
    deviceInfoProvider: ReleaseHelper,
    val globalDisposable: CompositeDisposable
) : AssetCache(
    contentApi,
    localCache,
    assetsDb
) {
    fun subscribeEpg(channelId: String, from: String, to: String) {
        val task = EpgLoadTask(this, channelId, from, to)
        val disposable = io.reactivex.internal.operators.single.SingleFromCallable(task)
            .subscribeOn(Schedulers.io())
            .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING)
        // The subscription is added to globalDisposable so that disposing it cancels the clearing.
        globalDisposable.add(disposable)
    }

    /**
     * Received current programs are handled by EpgFunction kind 1, which stores the list.
     */
    fun currentPrograms(ids: List<String>) = liveApi.requestCurrentPrograms(ids)
        .doOnSuccess(EpgFunction(this, 1)::invoke)

    /**
     * A received Epg is handled by EpgFunction kind 0, which stores its programs and the Epg
     * itself.
     */
    fun requestEpg(channelId: String, from: String, to: String) = liveApi.requestEpg(channelId, from, to)
        .doOnSuccess(EpgFunction(this, 0)::invoke)

    /** Reads the stored programs of a channel; a database in an illegal state is logged and yields none. */
    fun getProgramsForChannel(channelId: String): List<Program> {
        return runCatching {
            val dao = assetsDb.programDao()
            androidx.room.util.performBlocking(dao.database, true, false, ProgramQuery(channelId, dao)) as List<Program>
        }.getOrElse { error ->
            if (error !is IllegalStateException) {
                throw error
            }
            Logger2.tag = "DB_PROGRAM_TAG"
            Logger2.withSenders(LogSenderType.FIREBASE, LogSenderType.CONSOLE)
                .error("Failed to get programs for channelId: $channelId")
            emptyList()
        }
    }

    /**
     * The stored programs of a channel that start within the period (from and to are millis as
     * text, both ends inclusive, as the programs table's period query compares start_time).
     */
    fun getCachedPrograms(channelId: String, from: String, to: String): List<Program> {
        val start = from.toLong()
        val end = to.toLong()
        return getProgramsForChannel(channelId).filter { it.start in start..end }
    }
}
