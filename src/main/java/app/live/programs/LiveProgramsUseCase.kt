/*
 * Wraps the read of a channel's stored programs for a date range in a Single and passes the list
 * to a ProgramListAction, whose Single becomes the result.
 */
package app.live.programs

import com.selletix.presentation.tv.core.xml.transferred.usecase.GetProgramsByPeriod
import app.content.flow.ProgramListAction
import io.reactivex.Single
import app.content.flow.MappingFunction
import app.rx.RxFunctionAdapter as SwitchMappingFunction
import app.live.epg2.LiveRepository as PlayerSettingsStore
import com.ixdezo.android.domain.model.live.epg.Program

class LiveProgramsUseCase(
	val liveRepository: PlayerSettingsStore,
) {
	constructor(
		liveRepository: PlayerSettingsStore,
		strategy: GetProgramsByPeriod.CacheStrategy,
	) : this(liveRepository)

	fun getProgramsByPeriod(
		startDate: String,
		endDate: String,
		channelId: String,
	): Single<List<Program>> {
		// fromCallable defers the read to each subscription and turns a thrown exception into an
		// error; getCachedPrograms takes the channel id first, unlike this method.
		val programs = Single.fromCallable { liveRepository.getCachedPrograms(channelId, startDate, endDate) }
		val action = ProgramListAction(this, startDate, endDate, channelId)
		// The stored programs are returned as they are; none stored goes on to the action's request.
		return programs.flatMap { action(it) }
	}
}
