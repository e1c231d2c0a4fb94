package com.selletix.presentation.tv.playback.ui.live.fragment

import com.ixdezo.android.domain.model.content.ALL_ID
import com.ixdezo.android.domain.model.content.ContentGroup
import kotlinx.coroutines.delay
import rj0.e_2

internal suspend fun LivePlaybackViewModel.onNumberInput() {
    // Waiting one second lets the user finish typing a multi-digit number.
    delay(1000)
    // With no number entered there is nothing to look up.
    val position = channelStateFlow.value ?: return
    val switcher = switcher()
    switcher.channelRepository.getChannels(
        ContentGroup.ALL_ID,
        true,
        false,
        channelNumber = position
    ).n(e_2.c).i(e_2.c)
        .k({ switcher.selectChannel(position) }, { })
        .let(switcher.disposables::add)
    // Cleared right after the lookup starts, so the next digit begins a new number.
    channelStateFlow.j(null)
}
