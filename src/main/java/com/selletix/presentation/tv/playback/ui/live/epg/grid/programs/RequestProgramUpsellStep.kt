/*
 * Feeds a program request's channel info and its uuid into the view model's upsell gate; the
 * pair's second element is not read.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import app.epg2.ProgramRequestData

internal suspend fun resolveUpsellGateForRequest(
        model: EPGProgramsChannelViewModel,
        pair: Pair<ProgramRequestData, Any>,
    ): Boolean {
        val info = pair.first.channelAdditionalInfo
        return model.resolveUpsellPackagesGate(info.uuid, info)
    }
