/*
 * Fetches programs for the channel and period from LiveProgramsUseCase only when the local list is
 * empty; a non-empty list passes through unchanged, wrapped in a Single.
 */
package app.content.flow

import app.live.programs.LiveProgramsUseCase
import com.ixdezo.android.domain.model.live.epg.Program
import io.reactivex.Single

internal class ProgramListAction(
    private val loader: LiveProgramsUseCase,
    private val channelId: String,
    private val period: String,
    private val defaultText: String,
) : (List<Program>) -> Single<List<Program>> {

    override fun invoke(
        localList: List<Program>
    ): Single<List<Program>> {
        if (localList.isEmpty()) {
            return loader
                .getProgramsByPeriod(channelId, period, defaultText)
        }

        return Single.just(localList)
    }
}

