/*
 * Turns a channel's EPG data into the day tabs and program rows of the programs grid, picking one
 * branch of invoke by the kind fixed at construction. Kind 4 widens a request of day offsets into
 * a millisecond window and tells the repository about it. The last branch requests the EPG for
 * such a window and chains the Rx steps: the response is zipped with its request, mapped, and
 * handed to a kind 0 instance, which builds an EpgResponse on the main thread. Two further
 * instances, kinds 1 and 2, are the subscription's callbacks and write the view model's focus
 * event and program days. Kind 3 only posts the loading state.
 */
package app.epg2

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.AdapterPositionMarker
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramBasePreview.CuUpsellPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramBasePreview.ProgramDayHeaderPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramBasePreview.ProgramPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramDaysPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramDaysPreview.EmptyProgramDaysPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.ProgramDayHeaderType
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsChannelViewModel
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EpgResponse
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.ProgramRequestMapper
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.ProgramsResponse
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.State
import com.ixdezo.android.domain.model.tiers.upsell.EpgTier
import com.brimetec.data.network.wildfire.MultiCallbackAdapter
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.UUID
import timber.log.Timber
import org.joda.time.DateTime
import io.reactivex.Single as ResultSingle
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerSource
import operators.SingleOperator as TransformedSingle

class EpgProgramsHandler(
    private val viewModel: EPGProgramsChannelViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * The expected type of value depends on kind; a value of another type fails with
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
            // The loop below treats sortedList as ordered by start time, since it closes a day
            // using the program just before the current one.
            val (channelInfo, sortedList, hasPackages) = value as Triple<ProgramRequestData, List<ProgramPreview>, Boolean>
            val streamUuid = channelInfo.channelAdditionalInfo.uuid
            val timeHelper = viewModel.playingProgramProgressTracker
            // The tab matching below only works when each program's formattedDate uses this same
            // "dd.MM" form.
            val simpleDateFormat =
                SimpleDateFormat("dd.MM", Locale.ROOT)
            val defaultZoneId: ZoneId = ZoneId.systemDefault()
            val nowDate = LocalDate.now(defaultZoneId)
            // Each label is the start of that day in the system zone, formatted as "dd.MM".
            val today =
                nowDate.atStartOfDay(defaultZoneId).toInstant().toEpochMilli()
                    .let { simpleDateFormat.format(it) }
            val yesterday =
                nowDate.minusDays(1).atStartOfDay(defaultZoneId).toInstant().toEpochMilli()
                    .let { simpleDateFormat.format(it) }
            val tomorrow =
                nowDate.plusDays(1).atStartOfDay(defaultZoneId).toInstant().toEpochMilli()
                    .let { simpleDateFormat.format(it) }
            val programDays = mutableListOf<ProgramDaysPreview>()
            // Makes one day tab per distinct formattedDate, marks the first program of each day as
            // Header and the last one as Bottom, and sets each tab's finish time.
            sortedList.forEachIndexed { index, programPreview ->
                val exist = programDays.any { it.formattedDate == programPreview.formattedDate }
                if (exist) {
                    // For a program of a day that already has a tab, only the last tab is
                    // selected; this is correct while programs of one day come one after another.
                    if (timeHelper.matches(
                            programPreview.assetId,
                            programPreview.channelAdditionalInfo
                        )
                    ) {
                        programDays.last().select()
                    }
                } else {
                    // Only the first program of a new day sets isSending on that day's tab.
                    val isSending =
                        timeHelper.matches(programPreview.assetId, programPreview.channelAdditionalInfo)
                    val programDay: ProgramDaysPreview = when (programPreview.formattedDate) {
                        today -> {
                            ProgramDaysPreview.TodayPreview(
                                streamUuid,
                                UUID.randomUUID().toString(),
                                programPreview.formattedDate,
                                programPreview.start,
                                programPreview.finish,
                                isSending
                            )
                        }

                        yesterday -> {
                            ProgramDaysPreview.YesterdayPreview(
                                streamUuid,
                                UUID.randomUUID().toString(),
                                programPreview.formattedDate,
                                programPreview.start,
                                programPreview.finish,
                                isSending
                            )
                        }

                        tomorrow -> {
                            ProgramDaysPreview.TomorrowPreview(
                                streamUuid,
                                UUID.randomUUID().toString(),
                                programPreview.formattedDate,
                                programPreview.start,
                                programPreview.finish,
                                isSending
                            )
                        }

                        else -> {
                            // A day other than yesterday, today or tomorrow is labeled with its
                            // weekday name in the default locale, taken from the start millis.
                            val formattedDate =
                                SimpleDateFormat("EEEE", Locale.getDefault()).format(
                                    programPreview.start
                                )
                            ProgramDaysPreview.AnotherDayPreview(
                                streamUuid,
                                UUID.randomUUID().toString(),
                                formattedDate,
                                programPreview.formattedDate,
                                programPreview.start,
                                programPreview.finish,
                                isSending
                            )
                        }
                    }
                    programDays.add(programDay)
                    // When a new day starts, the previous tab ends where the program just before
                    // this one ends; e.g. a day-1 program finishing at 23:30 followed by a day-2
                    // program gives tab 1 the finish time 23:30.
                    if (index > 0) {
                        programDays[programDays.size - 2].finishTime = sortedList[index - 1].finish
                    }
                    programPreview.adapterPositionMarker =
                        AdapterPositionMarker.Header
                    // Fails for the first program (index - 1 is out of range); the failure is ignored.
                    runCatching {
                        // A day with a single program keeps Header rather than being overwritten
                        // with Bottom.
                        if (sortedList[index - 1].adapterPositionMarker != AdapterPositionMarker.Header) {
                            sortedList[index - 1].adapterPositionMarker =
                                AdapterPositionMarker.Bottom
                        }
                    }
                }
                // The last program has no following day to close its tab, so it closes the last
                // tab here.
                if (index == sortedList.lastIndex) {
                    programDays.last().finishTime = programPreview.finish
                }
            }
            // If no playing program selected a tab, today's tab is selected, else the last
            // non-empty tab; with no tabs, nothing is selected.
            val selectedItems = programDays.any { it.isSelected }
            if (!selectedItems) {
                programDays.find { it is ProgramDaysPreview.TodayPreview }?.select()
                    ?: programDays.findLast { it !is EmptyProgramDaysPreview }?.select()
            }

            // Headers are typed by the program's real start date in the system zone, not by the
            // "dd.MM" string, so they do not depend on formattedDate.
            val today1 = LocalDate.now()
            val mappedSortedList = sortedList.flatMap { program ->
                val list = mutableListOf<ProgramBasePreview>()
                if (program.adapterPositionMarker == AdapterPositionMarker.Header) {
                    val headerType = Instant.ofEpochMilli(program.start)
                        .atZone(ZoneId.systemDefault()).toLocalDate().let { newDate ->
                            when (newDate) {
                                today1 -> ProgramDayHeaderType.TODAY
                                today1.minusDays(1) -> ProgramDayHeaderType.YESTERDAY
                                today1.plusDays(1) -> ProgramDayHeaderType.TOMORROW
                                else -> ProgramDayHeaderType.ANOTHER
                            }
                        }
                    list.add(
                        ProgramDayHeaderPreview(
                            headerType, if (headerType == ProgramDayHeaderType.ANOTHER) {
                                SimpleDateFormat(
                                    "EEEE", Locale.getDefault()
                                ).format(program.start).replaceFirstChar {
                                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                }
                            } else {
                                ""
                            }
                        )
                    )
                }
                // Each program follows its own header row, if any, in the flattened list.
                list.add(program)
                return@flatMap list
            }.toCollection(ArrayList())

            // A copy of the day tabs, so later changes to programDays do not reach the response.
            val resultPrograms = ArrayList(programDays)

            // The index refers to the list with header rows but without the banner; the offset is
            // added below.
            val focusPosition =
                viewModel.findFocusedProgramIndex(viewModel.lastChannelId, mappedSortedList)

            val programs = mappedSortedList
                .map { item ->
                    if (item is ProgramPreview) {
                        // apply changes each program in place, so the same instances are returned
                        // with isPlayingProgram updated.
                        item.apply {
                            isPlayingProgram =
                                timeHelper.matches(assetId, channelAdditionalInfo)
                        }
                    } else {
                        item
                    }
                }

            // The CU upsell banner, when the channel's tier requires one, becomes the first item of the list.
            val channelAdditionalInfo =
                programs.firstNotNullOfOrNull { (it as? ProgramPreview)?.channelAdditionalInfo }
            var upsellBanner: CuUpsellPreview? = null
            // Without any ProgramPreview there is no channel info to read, so no banner is built.
            if (channelAdditionalInfo == null) {
                val logger = Timber.Forest
                logger.tag("CU_UPSELL")
                logger.d("buildUpsellBanner: no ProgramPreview in list (size=${programs.size}) -> no banner")
            } else {
                val pastSavedDays = channelAdditionalInfo.pastSavedDays
                val uuid = channelAdditionalInfo.uuid
                // A missing tier counts as NONE, so its upsellTierRequired decides.
                val tier = channelAdditionalInfo.catchUpTier ?: EpgTier.NONE
                if (tier.upsellTierRequired) {
                    // Only an authenticated user without packages is refused the banner; an
                    // unauthenticated user gets it whatever hasPackages is.
                    if (viewModel.userTypeProvider.isAuth() && !hasPackages) {
                        val logger = Timber.Forest
                        logger.tag("CU_UPSELL")
                        logger.d("buildUpsellBanner: uuid=$uuid gated out (hasPackages=false) -> no banner")
                    } else {
                        val logger = Timber.Forest
                        logger.tag("CU_UPSELL")
                        logger.d(
                            "buildUpsellBanner: uuid=$uuid pastSavedDays=$pastSavedDays" +
                                " -> upsellTierRequired=true target=${tier.targetCatchupDays} gate=$hasPackages"
                        )
                        // A missing target day count becomes 0.
                        upsellBanner = CuUpsellPreview(uuid, pastSavedDays, tier.targetCatchupDays ?: 0)
                    }
                }
            }
            val programsWithBanner = if (upsellBanner != null) {
                arrayListOf<ProgramBasePreview>(upsellBanner).apply { addAll(programs) }
            } else {
                programs
            }

            // The banner takes index 0 and shifts every row by one, e.g. a focus index of 5
            // becomes 6.
            val upsellBannerOffset = if (upsellBanner != null) 1 else 0
            val programResponse = ProgramsResponse(
                programsWithBanner,
                focusPosition + upsellBannerOffset,
                State.Initial
            )
            // Carries both the day tabs and the program rows to the kind 2 callback.
            val finalResult = EpgResponse(resultPrograms, programResponse)
            finalResult
            }
            // Ignores value and resets the focus event to ProgramsResponse.EMPTY.
            1 -> {
            viewModel.mutableFocusEvent
                .setValue(ProgramsResponse.EMPTY)
            Unit
            }
            // Publishes the program rows to the focus event first, then the day tabs.
            2 -> {
            val response = value as EpgResponse
            viewModel.mutableFocusEvent
                .setValue(response.programResponse)

            viewModel.mutablePrograms
                .setValue(response.daysList)
            Unit
            }
            3 -> {
            viewModel.postLoadingState()
            Unit
            }
            // Reads from and to as day counts. from is the start of today minus from days, and to
            // is the end of today plus to days; e.g. from=2, to=1 spans the start of the day two
            // days ago to the end of tomorrow.
            4 -> {
            val requestData = value as ProgramRequestData
            val fromTime = DateTime(System.currentTimeMillis())
            val from = fromTime
                .withTimeAtStartOfDay()
                .minusDays(requestData.from.toInt())
                .millis
            val to = app.image2.DateTimeEndOfDay.endOfDay(fromTime)
                .plusDays(requestData.to.toInt())
                .millis

            // The repository clears the channel's stored programs of this period (subscribeEpg), with
            // the same millisecond bounds as the returned request, as strings.
            viewModel.liveRepository.subscribeEpg(
                requestData.channelAdditionalInfo.uuid,
                from.toString(),
                to.toString()
            )

                // The returned request keeps the channel and group but now holds millisecond
                // bounds in from and to instead of day counts.
                ProgramRequestData(requestData.channelAdditionalInfo, requestData.contentGroupId, from, to)
            }
            else -> {
            // from and to are passed to requestEpg as strings, in the same way kind 4 passes its
            // millisecond bounds.
            val requestData = value as ProgramRequestData
            val zoneId = viewModel.timeZoneProvider.timeZoneId

            val programsResponse =
                viewModel.liveRepository.requestEpg(
                    requestData.channelAdditionalInfo.uuid,
                    requestData.from.toString(),
                    requestData.to.toString()
                )
            // The pair is built as (request, epg), the reverse of the lambda's parameter order.
            val zipped = ResultSingle.zip(
                programsResponse,
                ResultSingle.just(requestData),
                MultiCallbackAdapter({ epg: Any, request: Any -> Pair(request, epg) }, 21)
            )
            val mapped = TransformedSingle(
                2,
                zipped,
                MultiCallbackAdapter(EpgProgramsFunction(viewModel, zoneId, 1), 22)
            )
            val withRequest = io.reactivex.internal.operators.single.c_2(
                mapped,
                MultiCallbackAdapter(ProgramRequestMapper(viewModel), 17),
                0
            )
            // The kind 0 step runs before observeOn, and the results are delivered on the main
            // thread to the kind 1 and kind 2 instances passed as the two callbacks.
            val disposable = io.reactivex.rxkotlin.a_2.d(
                TransformedSingle(2, withRequest, MultiCallbackAdapter(EpgProgramsHandler(viewModel, 0), 18))
                    .observeOn(SchedulerSource.mainThread()),
                EpgProgramsHandler(viewModel, 1),
                EpgProgramsHandler(viewModel, 2)
            )
            // The subscription is kept in the view model's disposables so it can be disposed
            // together with them.
            viewModel.disposables.add(disposable)
            Unit
            }
        }
    }
}
