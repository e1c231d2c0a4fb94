package app.live.programs

import com.selletix.presentation.tv.core.xml.transferred.usecase.GetProgramsByPeriod
import app.content.flow.ProgramListAction
import flow.ProgramListMapper
import app.content.flow.MappingFunction
import app.rx.RxFunctionAdapter as SwitchMappingFunction
import app.live.epg2.LiveRepository as PlayerSettingsStore
import com.ixdezo.android.domain.model.live.epg.Program

/**
 * Loads programs for a channel and period and maps them into the result stream.
 */
class LiveProgramsUseCase(
	val liveRepository: PlayerSettingsStore,
) {
	/**
	 * The cache strategy is accepted but not passed on; this constructor behaves the same as the
	 * primary one.
	 */
	constructor(
		liveRepository: PlayerSettingsStore,
		strategy: GetProgramsByPeriod.CacheStrategy,
	) : this(liveRepository)

	fun getProgramsByPeriod(
		startDate: String,
		endDate: String,
		channelId: String,
	): gj0.g_2<List<Program>> {
		// The three arguments keep the order start, end, channel, both here and in the action
		// below.
		val programs = liveRepository.loadPrograms(startDate, endDate, channelId)
		val action = ProgramListAction(this, startDate, endDate, channelId)
		val switched = ij0.c_2(programs, SwitchMappingFunction(3, action), 1)
		val mapper = MappingFunction(ProgramListMapper(0), 16)
		return gj0.g_2(2, switched, mapper)
	}
}
