package epg

import app.live.epg2.LiveRepository
import com.ixdezo.android.domain.model.live.epg.Program
import com.selletix.presentation.tv.core.xml.transferred.usecase.GetProgramsByPeriod.CacheStrategy
import io.reactivex.Single

/** Loads a channel's programs of a period from the live API, all guide days in one list. */
class ProgramsLoader(
    private val liveRepository: LiveRepository,
    val cacheStrategy: CacheStrategy,
) {

    fun load(channelId: String, from: String, to: String): Single<List<Program>> =
        liveRepository.liveApi.requestEpg(channelId, from, to)
            .map { epg -> epg.epgItems.flatMap { it.programList ?: emptyList() } }
}
