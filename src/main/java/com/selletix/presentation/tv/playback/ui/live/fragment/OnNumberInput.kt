package com.selletix.presentation.tv.playback.ui.live.fragment

import com.ixdezo.android.domain.model.content.ALL_ID
import com.ixdezo.android.domain.model.content.ContentGroup
import kotlinx.coroutines.delay
import io.reactivex.schedulers.Schedulers
import liveactions.ChannelItem

internal suspend fun LivePlaybackViewModel.onNumberInput() {
    // Waiting one second lets the user finish typing a multi-digit number.
    delay(1000)
    // With no number entered there is nothing to look up.
    val position = zappingNumber.value ?: return
    val switcher = switcher()
    // The number is looked up in the whole channel list, and the channel found is switched to there.
    switcher.findChannelByNumber(
        position
    ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
        .subscribe({ channel -> onChannelClicked(ChannelItem(channel.uuid, ContentGroup.ALL_ID, channel.isPurchased == false, true)) }, { })
        .let(switcher.disposables::add)
    // Cleared right after the lookup starts, so the next digit begins a new number.
    zappingNumber.value = null
}
