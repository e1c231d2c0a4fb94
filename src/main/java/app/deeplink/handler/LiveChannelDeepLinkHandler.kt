/*
 * Deep-link filter for the live playback screen: a live-channel action switches the channel
 * through the callback and is accepted, a start-page live action is accepted unchanged, and any
 * other action finishes the screen through the parent and is rejected.
 */
package app.deeplink.handler

import app.channel.ChannelCallback
import app.deeplink.model.DeepLinkActionWithParams
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model.DeepLinkAction
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity

class LiveChannelDeepLinkHandler(
    activity: LivePlaybackActivity,
    @JvmField val channelCallback: ChannelCallback,
) : FinishActivityDeepLinkHandler(activity) {

    override fun test(deepLinkAction: DeepLinkActionWithParams): Boolean {
        val action = deepLinkAction.action

        return when {
            action is DeepLinkAction.LiveChanelAction -> true.also {
                channelCallback.invoke(action.liveId)
            }

            action is DeepLinkAction.StartPageLiveAction -> true

            else -> super.test(deepLinkAction).run { false }
        }
    }
}
