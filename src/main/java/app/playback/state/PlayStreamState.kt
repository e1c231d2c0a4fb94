/*
 * An immutable snapshot of stream playback: the playable item, its play state and whether it is
 * the home or an item stream, with hand-written equality.
 */
package app.playback.state

import com.ixdezo.android.domain.model.play.PlayableInfo

class PlayStreamState(
    val playableInfo: PlayableInfo? = null,
    val playState: PlayState = PlayState.INITIAL,
    val playItemType: PlayItemType = PlayItemType.HOME
) {
    /**
     * Always 0 and not a constructor parameter; equals leaves it out, and hashCode includes it,
     * which stays consistent only because the value never changes.
     */
    val position: Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayStreamState) return false

        // Equality uses playableInfo, playState and playItemType, and two null playableInfo values
        // count as equal.
        if (playableInfo != other.playableInfo) return false
        if (playState != other.playState) return false
        if (playItemType != other.playItemType) return false

        return true
    }

    override fun hashCode(): Int {
        // A null playableInfo contributes 0 to the 31-based hash.
        var result = playableInfo?.hashCode() ?: 0
        result = 31 * result + playState.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + playItemType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayStreamState(playableInfo=$playableInfo, playState=$playState, position=$position, playItemType=$playItemType)"
    }

    enum class PlayState { INITIAL, PLAY, PLAYING, PREVIEW, STOP, ERROR }

    enum class PlayItemType { HOME, ITEM }

}
