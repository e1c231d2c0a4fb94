/*
 * Turns EPG data into program previews for the guide grid, with the work picked by kind. With kind
 * 0 the input is a Long tick: the function recomputes catch-up state and the playing flag for the
 * programs in the view model's current focus event. It then publishes either an Update with a new
 * focus index or a RefreshProgress with the old list, and returns Unit. Any other kind maps a pair
 * of request and Epg to a pair of the same request and a flat, sorted preview list. Both paths
 * pick the catch-up state by the same ordered rules against the offset-adjusted clock.
 */
package app.epg2

import app.player.SortComparator
import app.holder.AppHolder
import timber.log.Timber
import app.time.TimeFormatter
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsChannelViewModel
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.ProgramsResponse
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.State
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.live.epg.Epg
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Inputs are cast without checks, so an input whose type does not match the kind throws
 * ClassCastException.
 */
class EpgProgramsFunction(
    private val viewModel: EPGProgramsChannelViewModel,
    private val zoneId: String?,
    private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(input: Any): Any =
        when (kind) {
            0 -> {
                // The emitted tick is not used; the current time is read with the server offset instead
                input as Long
                // With no focus event yet, nothing is published.
                viewModel.mutableFocusEvent.value?.let { currentEvent ->
                    val currentPrograms = currentEvent.listProgram.map { program ->
                        if (program !is EpgBasePreview.ProgramBasePreview.ProgramPreview) return@map program
                        // This sets the flag on the object that is still in
                        // currentEvent.listProgram, so the old list republished below also carries
                        // the new flag. The copy keeps it too.
                        program.isPlayingProgram = viewModel.playingProgramProgressTracker.matches(
                            program.assetId, program.channelAdditionalInfo
                        )
                        val currentTimeMillis = System.currentTimeMillis() + AppHolder.timestamp
                        program.copy(
                            catchupState = when {
                                // Rules are tried in order, and the range includes both ends. For
                                // start 1000 and finish 2000, a time of 2000 is IN_LIVE. At 2500
                                // on a non-virtual channel, pastSavedDays 0 gives NOT_AVAILABLE
                                // and 3 gives AVAILABLE. A program still in the future on a
                                // non-virtual channel is NOT_AVAILABLE.
                                currentTimeMillis in program.start..program.finish -> CatchupState.IN_LIVE
                                program.channelAdditionalInfo.isVirtual -> CatchupState.AVAILABLE
                                currentTimeMillis >= program.finish -> {
                                    if (program.channelAdditionalInfo.pastSavedDays > 0) CatchupState.AVAILABLE
                                    else CatchupState.NOT_AVAILABLE
                                }

                                else -> CatchupState.NOT_AVAILABLE
                            }
                        )
                    }

                    val focusedProgramIndex = currentEvent.indexCurrentProgram
                    // The focus is looked up again for lastChannelId on a copy of the recomputed
                    // list and compared with the stored index.
                    val newFocusedProgramIndex =
                        viewModel.findFocusedProgramIndex(viewModel.lastChannelId, ArrayList(currentPrograms))
                    val programFocused =
                        focusedProgramIndex != newFocusedProgramIndex

                    Timber.d("updatePrograms: $newFocusedProgramIndex size = ${currentPrograms.size}")
                    // Only a changed focus index publishes the recomputed catch-up states.
                    // Otherwise the old list is sent again, so that only progress is redrawn.
                    if (programFocused) {
                        viewModel.mutableFocusEvent.value = ProgramsResponse(
                            listProgram = currentPrograms, indexCurrentProgram = newFocusedProgramIndex,
                            state = State.Update
                        )
                    } else {
                        viewModel.mutableFocusEvent.value = ProgramsResponse(
                            listProgram = currentEvent.listProgram, indexCurrentProgram = currentEvent.indexCurrentProgram,
                            state = State.RefreshProgress
                        )
                    }
                }
                Unit
            }

            else -> {
                // Generic arguments are erased, so at runtime only the Pair itself is checked.
                val args = input as kotlin.Pair<ProgramRequestData, Epg?>
                val (request, epg) = args
                val isPlaying = false
                // A null Epg or a null item list yields an empty list.
                Pair(request, epg?.epgItems?.map { epgItem ->
                    val mapper = viewModel.programUiMapper
                    // One copy per EPG item, stamped with the request's contentGroupId, is shared
                    // by all of that item's programs.
                    val channelAdditionalInfo = request.channelAdditionalInfo.copy(
                        contentGroupId = request.contentGroupId
                    )
                    val contentGroupId = request.contentGroupId
                    epgItem.displayProgramList.map { program ->
                        val currentTime = System.currentTimeMillis() + AppHolder.timestamp
                        val catchupState = when {
                            currentTime in program.start..program.finish -> CatchupState.IN_LIVE
                            channelAdditionalInfo.isVirtual -> CatchupState.AVAILABLE
                            currentTime >= program.finish -> {
                                if (channelAdditionalInfo.pastSavedDays > 0) CatchupState.AVAILABLE
                                else CatchupState.NOT_AVAILABLE
                            }

                            else -> CatchupState.NOT_AVAILABLE
                        }

                        EpgBasePreview.ProgramBasePreview.ProgramPreview(
                            assetId = program.id,
                            contentGroupId = contentGroupId.orEmpty(),
                            start = program.start,
                            finish = program.finish,
                            duration = program.duration,
                            formattedTime = "${
                                TimeFormatter.format(
                                    zoneId,
                                    program.start
                                )
                            } - ${TimeFormatter.format(zoneId, program.finish)}",
                            title = program.title.orEmpty(),
                            description = program.description.orEmpty(),
                            catchupState = catchupState,
                            // The day key EpgProgramsHandler kind 0 compares, as "dd.MM".
                            formattedDate = SimpleDateFormat("dd.MM", Locale.ROOT).format(program.start),
                            isPlayingProgram = isPlaying,
                            channelAdditionalInfo = channelAdditionalInfo,
                            adapterPositionMarker = EpgBasePreview.AdapterPositionMarker.Default
                        )
                    }
                }?.flatten()?.sortedWith(SortComparator(7))
                    ?: listOf())
            }
        }

}
