package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import app.epg2.ProgramRequestData
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

class ProgramRequestMapper(private val viewModel: EPGProgramsChannelViewModel) :
    Function1<Pair<ProgramRequestData, Any>, Single<Triple<ProgramRequestData, Any, Boolean>>> {

    /**
     * The request and its mapped programs are carried on with the channel's upsell gate, as the EPG
     * response step (EpgProgramsHandler kind 0) reads them.
     */
    override fun invoke(pair: Pair<ProgramRequestData, Any>): Single<Triple<ProgramRequestData, Any, Boolean>> {
        return rxSingle {
            val info = pair.first.channelAdditionalInfo
            viewModel.resolveUpsellPackagesGate(info.uuid, info)
        }
            .map { hasPackages -> Triple(pair.first, pair.second, hasPackages) }
    }
}
