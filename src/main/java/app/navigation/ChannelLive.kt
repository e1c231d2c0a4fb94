/*
 * A presentation target that names a channel id, which kind-0 handling opens in
 * LivePlaybackActivity.
 */
package app.navigation

import com.selletix.presentation.tv.core.api.navigation.Presentation

data class ChannelLive(
    val channelId: String,
) : PresentationTarget {
    override val presentation: Presentation
        get() = Presentation.Content
}
