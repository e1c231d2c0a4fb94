package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LivePlaybackViewModelPlayStartOverInitial(
    private val viewModel: LivePlaybackViewModel,
    private val program: ProgramUiModel
) {
    suspend fun run() {
        // The program has to be published on the main thread before playback starts.
        withContext(Dispatchers.Main) {
            viewModel.currentProgram.value = program
        }
        // This runs after the main-thread block returns, so programLiveData already holds this
        // program when playback is requested.
        viewModel.requestPlayProgram(play = true, bookmark = -1)
    }
}
