/*
 * Holds a profile repository, a session, an asset repository, a playback event buffer imported as
 * the switch listener, and an integer kind.
 */
package profiles

import asset.AssetRepository
import com.brimetec.data.network.wildfire.WFSession
import com.ixdezo.tv.cache.PlaybackEventBuffer as SwitchProfileListener
import profile.ProfileRepository

class SwitchProfileUseCase(
    val profileRepository: ProfileRepository,
    val session: WFSession,
    val assetRepository: AssetRepository,
    val switchProfileListener: SwitchProfileListener,
    val kind: Int
)
