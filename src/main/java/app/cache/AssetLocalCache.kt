package app.cache

import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program
import io.reactivex.Observable

/**
 * Per-user memory of the last watched channel and live content group, and the current program and
 * EPG of live playback.
 */
interface AssetLocalCache {
    fun saveLastWatchedLiveCg(id: String?)

    fun getLastWatchedChannel(): String?

    fun getLastWatchedLiveCg(): String?

    fun pushProgram(program: Program)

    fun getProgram(): Program?

    fun postEpg(value: Epg)

    /** The EPG last given to postEpg, or null before any. */
    fun getEpg(): Epg?

    fun saveLastWatchedChannel(id: String?, clearOnTheSameChannel: Boolean)

    fun getChannelSubject(): Observable<String>
}
