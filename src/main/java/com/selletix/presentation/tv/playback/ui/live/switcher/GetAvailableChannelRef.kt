/*
 * Adapts a channels provider to a function from a group id to that group's channels, delegating
 * each call to getChannels.
 */
package com.selletix.presentation.tv.playback.ui.live.switcher

import com.ixdezo.android.domain.model.asset.live.LiveChannel
import io.reactivex.Single

internal class GetAvailableChannelRef(private val receiver: ChannelsProvider) :
	(String) -> Single<Array<LiveChannel?>> {
	override operator fun invoke(groupId: String): Single<Array<LiveChannel?>> =
		receiver.getChannels(groupId)

}
