/*
 * Immutable description of what a live player should open with: the asset, an optional group and
 * its name, plus three flags for the login tips dialog, start page and start-over state. The
 * companion presets differ from one another only in which flag is true.
 */
package live.playback

import com.ixdezo.android.domain.model.asset.AssetId
import com.brimetec.domain.navigation.GroupId

data class LivePlaybackData(
    val id: AssetId,
    val groupId: GroupId?,
    val groupName: String,
    val needLoginTipsDialog: Boolean = false,
    val isStartPage: Boolean = false,
    val isStartOverInitial: Boolean = false
) {
    companion object {
        /**
         * Every flag is false here, and groupId is a non-null GroupId rather than null.
         */
        val DEFAULT = LivePlaybackData(
            id = AssetId(""),
            groupId = GroupId(""),
            groupName = "",
            needLoginTipsDialog = false
        )

        /**
         * Only isStartPage is set.
         */
        val START_PAGE = LivePlaybackData(
            id = AssetId(""),
            groupId = GroupId(""),
            groupName = "",
            isStartPage = true
        )

        /**
         * Like DEFAULT, but the player opens with the login tips dialog.
         */
        val LOGIN_TIPS = LivePlaybackData(
            id = AssetId(""),
            groupId = GroupId(""),
            groupName = "",
            needLoginTipsDialog = true
        )
    }
}
