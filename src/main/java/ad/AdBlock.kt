package ad

import com.ixdezo.android.domain.model.play.PlayableInfo
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel

/**
 * The FAST ad program the live view model is playing, with the play info it was started from.
 * A failed ad is retried while [retryCount] is below one; after that playback moves on to the
 * program after the ad.
 */
class AdBlock(
    val program: ProgramUiModel,
    val playableInfo: PlayableInfo,
) {
    var retryCount: Int = 0
}
