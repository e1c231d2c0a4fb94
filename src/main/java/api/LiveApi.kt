// Stands in for the missing live API contract (current programs and the EPG of a channel), written from its callers in app.live.epg2 and from the brimetec WildfireNetworkService that implements it.
package api

import com.ixdezo.android.domain.model.live.epg.Epg
import com.ixdezo.android.domain.model.live.epg.Program
import io.reactivex.Single

interface LiveApi {
    fun requestCurrentPrograms(channelIds: List<String>): Single<List<Program>>

    fun requestEpg(channelId: String, from: String, to: String): Single<Epg>
}
