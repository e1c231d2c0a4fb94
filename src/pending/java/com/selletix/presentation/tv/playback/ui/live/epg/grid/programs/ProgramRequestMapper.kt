package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import io.reactivex.Single
import java.util.Date
import kotlinx.coroutines.rx2.rxSingle

class ProgramRequestMapper(private val viewModel: EPGProgramsChannelViewModel) :
    Function1<Pair<EPGChannel, Date>, Single<Pair<Pair<EPGChannel, Date>, ProgramsResponse>>> {

    /**
     * The channel and date are paired with the response so the caller knows which request produced
     * each block.
     */
    override fun invoke(pair: Pair<EPGChannel, Date>): Single<Pair<Pair<EPGChannel, Date>, ProgramsResponse>> {
        return rxSingle { viewModel.requestProgramBlock(pair) }
            .map { response -> pair to response }
    }
}
