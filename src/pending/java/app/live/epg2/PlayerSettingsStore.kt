package app.live.epg2

import api.LiveApi
import com.ixdezo.android.data.storage.db.asset.AssetsDb
import com.ixdezo.android.data.util.logger.LogSenderType
import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program
import defaults.DefaultCallbacks
import io.reactivex.disposables.CompositeDisposable
import app.logging.Logger2
import query.ProgramQuery
import schedulers.SchedulerProvider
import app.cache.AssetLocalCache
import tasks.EpgLoadTask

/**
 * AssetLocalCache calls go to localCache; this class adds EPG loading and program reads on top.
 */
class PlayerSettingsStore(
    val assetsDb: AssetsDb,
    val liveApi: LiveApi,
    val localCache: AssetLocalCache,
    val globalDisposable: CompositeDisposable
) : AssetLocalCache {

    override fun saveLastWatchedLiveCg(value: String?) {
        localCache.saveLastWatchedLiveCg(value)
    }

    fun subscribeEpg(channelId: String, from: String, to: String) {
        val task = EpgLoadTask(this, channelId, from, to)
        val disposable = io.reactivex.internal.operators.single.a_2(task)
            .n(SchedulerProvider.background)
            .k(DefaultCallbacks.emptyConsumer, DefaultCallbacks.errorConsumer)
        // The subscription is added to globalDisposable so that disposing it cancels the load.
        globalDisposable.add(disposable)
    }

    override fun getLastWatchedChannel() = localCache.getLastWatchedChannel()

    override fun getLastWatchedLiveCg() = localCache.getLastWatchedLiveCg()

    /**
     * Received current programs are handled by EpgFunction kind 1, which stores the list.
     */
    fun currentPrograms(ids: List<String>) = liveApi.requestCurrentPrograms(ids)
        .doOnSuccess(EpgFunction(this, 1)::invoke)

    override fun pushProgram(program: Program) {
        localCache.pushProgram(program)
    }

    override fun getProgram() = localCache.getProgram()

    /**
     * A received Epg is handled by EpgFunction kind 0, which stores its programs and the Epg
     * itself.
     */
    fun requestEpg(channelId: String, from: String, to: String) = liveApi.requestEpg(channelId, from, to)
        .doOnSuccess(EpgFunction(this, 0)::invoke)

    override fun postEpg(epg: Epg) {
        localCache.postEpg(epg)
    }

    override fun saveLastWatchedChannel(url: String?, flag: Boolean) {
        localCache.saveLastWatchedChannel(url, flag)
    }

    /** Reads the stored programs of a channel; a database in an illegal state is logged and yields none. */
    fun getProgramsForChannel(channelId: String): List<Program> {
        return runCatching {
            val dao = assetsDb.programDao()
            androidx.room.util.a_2.c(dao.database, true, false, ProgramQuery(15, channelId, dao)) as List<Program>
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

    override fun getChannelSubject() = localCache.getChannelSubject()
}
